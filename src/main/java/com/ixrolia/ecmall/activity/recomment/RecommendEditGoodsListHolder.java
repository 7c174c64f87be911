/*
 * Renders one goods cell in the recommendation grid. It shows the image, loaded with Glide from
 * the site URL plus the item's default image path, along with the name, brand, price and a heart
 * icon. The heart reflects the item's collect state. Tapping it posts an AddLikeEvent on the
 * default EventBus that asks for the opposite state; RockyEditRecommentActivity handles that
 * event.
 */
package com.ixrolia.ecmall.activity.recomment;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.store.RockyEditRecommendModel;

import org.greenrobot.eventbus.EventBus;

public class RecommendEditGoodsListHolder extends BaseViewHolder<RockyEditRecommendModel.GoodsBean> {


    @BindView(R.id.tv_goods_brand)
    AppCompatTextView tvGoodsBrand;
    @BindView(R.id.iv_goods)
    AppCompatImageView ivGoods;
    @BindView(R.id.tv_goods_price)
    AppCompatTextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    @BindView(R.id.txt_delete)
    ImageView txtDelete;
    @BindView(R.id.iv_like)
    ImageView ivLike;

    /**
     * Context used to start the Glide image loads.
     */
    private final Context context;

    public RecommendEditGoodsListHolder(Context context, ViewGroup root) {
        super(LayoutInflater
                .from(context)
                .inflate(R.layout.item_goods_list, root, false));
        this.context = context;
    }


    @Override
    public void bindTo(int position, RockyEditRecommendModel.GoodsBean getModel, RecyclerAdapter adapter) {
        // The image path is appended to getSite_url() with no separator, so it must be relative to
        // that site URL.
        String imgUrl = getSite_url() + getModel.getDefault_image();
        Glide.with(context)
                .load(imgUrl).into(ivGoods);
        tvGoodsName.setText(getModel.getGoods_name());
        tvGoodsBrand.setText(getModel.getBrand());
        // Price is shown after a currency sign.
        tvGoodsPrice.setText("\uffe5" + getModel.getPrice());
        // Visibility and icon are set on every bind, so a recycled row never keeps another item's
        // heart.
        ivLike.setVisibility(View.VISIBLE);
        ivLike.setImageResource(getModel.isCollect() ? R.mipmap.h_1 : R.mipmap.h_2);
        // The holder changes nothing itself; the heart only updates after the activity's request
        // succeeds and it reloads the list.
        ivLike.setOnClickListener(v -> {
            EventBus.getDefault().post(new AddLikeEvent(getModel.getGoods_id(), !getModel.isCollect()));
        });

    }
}
