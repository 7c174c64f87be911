/*
 * Fills one comment row. The buyer's avatar is loaded with Glide from the site base URL plus the
 * image path, and the comment text, time and buyer name are set as given. It binds CommentsBean
 * data for the comment list's adapter.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.goods.GoodsCommentsModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class RockyGoodsCommentHolder extends BaseViewHolder<GoodsCommentsModel.CommentsBean> {
    @BindView(R.id.image_avatar)
    RoundedImageView imageAvatar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    /**
     * Kept for Glide loads in bindTo.
     */
    private final Context context;

    public RockyGoodsCommentHolder(Context context, ViewGroup parent) {
        // Inflated against the parent for its layout params but not attached, because the
        // RecyclerView adds the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.rocky_goods_comment, parent, false));
        this.context = context;
    }


    @Override
    public void bindTo(int position, GoodsCommentsModel.CommentsBean data, RecyclerAdapter adapter) {
        Glide.with(context).load("https://shop.example/" + data.getBuyer_credit_image()).into(imageAvatar);
        tvContent.setText(data.getComment());
        tvTime.setText(data.getEvaluation_time());
        tvUserName.setText(data.getBuyer_name());
    }
}
