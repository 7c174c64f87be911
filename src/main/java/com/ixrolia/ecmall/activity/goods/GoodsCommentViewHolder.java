package com.ixrolia.ecmall.activity.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.goods.GoodsCommentModel;

/**
 * Binds one comment row: buyer name, evaluation time, comment text and a star rating.
 */
public class GoodsCommentViewHolder extends BaseViewHolder<GoodsCommentModel> {
    @BindView(R.id.txt_telephone) TextView mTxtTelephone;
    @BindView(R.id.txt_date) TextView mTxtDate;
    @BindView(R.id.txt_comment) TextView mTxtComment;
    @BindView(R.id.rating_bar) RatingBar mRatingBar;

    public GoodsCommentViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.goods_comment_item2, parent, false));
    }

    @Override
    public void bindTo(int position, GoodsCommentModel model, RecyclerAdapter adapter) {
        mTxtTelephone.setText(model.buyer_name);
        mTxtDate.setText(model.evaluation_time);
        mTxtComment.setText(model.comment);
        // evaluation arrives as a string; when it is null or not a number the exception is
        // swallowed and the bar is cleared so a recycled row shows no stale rating.
        try {
            float rating=Float.valueOf(model.evaluation);
            mRatingBar.setRating(rating);
        }catch (Exception e){
            e.printStackTrace();
            mRatingBar.setRating(0f);
        }

    }
}
