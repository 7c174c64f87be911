/*
 * Fills one evaluation row with the goods image, buyer name, evaluation time, a star rating and
 * the comment text. The image address prefixes the item's goods_image with site_url from the
 * CommonModel stored under COMMON_MODEL, so the fragment must put that field into the adapter
 * before rows bind.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.nearby.EvaluateModel;

public class EvaluateViewHolder extends BaseViewHolder<EvaluateModel> {

    @BindView(R.id.image_goods)ImageView mImageGoods;
    @BindView(R.id.txt_name)TextView mTxtName;
    @BindView(R.id.txt_date)TextView mTxtDate;
    @BindView(R.id.rating_bar)RatingBar mRatingBar;
    @BindView(R.id.txt_content)TextView mTxtContent;

    public EvaluateViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.evaluate_item, root, false));
    }

    @Override
    public void bindTo(int position, EvaluateModel item, RecyclerAdapter adapter) {
        // 获取common model
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");

        // Plain concatenation adds no separator, so any slash between the two parts must already
        // be in one of them.
        String url = commonModel.site_url + item.goods_image;
        Glide.with(mImageGoods.getContext())
                .load(url)
                .into(mImageGoods);

        mTxtName.setText(item.buyer_name);
        mTxtDate.setText(item.evaluation_time);

        mRatingBar.setRating(parse(item.evaluation));

        mTxtContent.setText(item.comment);
    }

    /**
     * Turns the evaluation text into the bar's rating, returning 0 instead of throwing on null,
     * blank or non-numeric input; for example, "4.5" gives 4.5 and "abc" gives 0.
     */
    private Float parse(String evaluation) {
        try {
            return Float.valueOf(evaluation);
        } catch (Exception e) {
            return 0F;
        }
    }
}
