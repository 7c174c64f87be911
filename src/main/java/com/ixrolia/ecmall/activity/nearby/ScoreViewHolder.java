/*
 * Shows a store's scores in one RecyclerView row. The overall credit value is set as text. Each of
 * three ratings, for service, speed and description, drives both a RatingBar and a formatted text.
 * The same string from the model feeds both views, and parse turns it into a number for the bar.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.store.StoreModel;

public class ScoreViewHolder extends BaseViewHolder<StoreModel> {

    @BindView(R.id.txt_overall_score)
    TextView mTxtOverallScore;

    @BindView(R.id.rating_bar_serve)
    RatingBar mRatingServe;

    @BindView(R.id.txt_serve_score)
    TextView mTxtServeScore;

    @BindView(R.id.rating_bar_logistics)
    RatingBar mRatingLogistics;

    @BindView(R.id.txt_logistics_score)
    TextView mTxtLogisticsScore;

    @BindView(R.id.rating_bar_carrier)
    RatingBar mRatingCarrier;

    @BindView(R.id.txt_carrier_score)
    TextView mTxtCarrierScore;

    /**
     * Read once in the constructor and used for all three score labels, so they share one layout.
     */
    private String mScoreFormat;

    public ScoreViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.score_item, parent, false));
        mScoreFormat = context.getString(R.string.score);
    }

    @Override
    public void bindTo(int position, StoreModel model, RecyclerAdapter adapter) {
        mTxtOverallScore.setText(model.credit_value);

        // The bar gets the parsed number, while the label next to it shows the raw string, so a
        // value that does not parse still appears as text beside an empty bar.
        mRatingServe.setRating(parse(model.evaluation_service));
        mTxtServeScore.setText(String.format(mScoreFormat, model.evaluation_service));

        mRatingLogistics.setRating(parse(model.evaluation_speed));
        mTxtLogisticsScore.setText(String.format(mScoreFormat, model.evaluation_speed));

        mRatingCarrier.setRating(parse(model.evaluation_desc));
        mTxtCarrierScore.setText(String.format(mScoreFormat, model.evaluation_desc));
    }

    /**
     * Turns a score string into a float for a RatingBar, for example "4.5" gives 4.5. Null, empty
     * or non-numeric input is caught and gives 0, so the bar shows no stars instead of the bind
     * failing.
     */
    private Float parse(String score) {
        try {
            return Float.valueOf(score);
        } catch (Exception e) {
            return 0f;
        }
    }
}
