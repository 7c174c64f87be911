/*
 * Binds one goods cell: its image, name, brand and price, plus a heart that shows the item's
 * collected state and toggles it. The heart does not call the server itself. It posts an
 * AddLikeEvent on the default EventBus with the goods id and the wanted state, and
 * RockyBrandSquareActivity.addLike subscribes to that event and makes the request.
 */
package com.ixrolia.ecmall.activity.main.classify;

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
import com.ixrolia.ecmall.activity.recomment.AddLikeEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.classify.RockyBrandSquareModel;

import org.greenrobot.eventbus.EventBus;

public class RockyBrandSquareGoodsListHolder extends BaseViewHolder<RockyBrandSquareModel.GoodsListBean> {

    @BindView(R.id.tv_goods_brand)
    AppCompatTextView tvGoodsBrand;
    @BindView(R.id.iv_goods)
    AppCompatImageView ivGoods;
    @BindView(R.id.tv_goods_price)
    AppCompatTextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    AppCompatTextView tvGoodsName;
    private final Context context;
    @BindView(R.id.txt_delete)
    ImageView txtDelete;
    @BindView(R.id.iv_like)
    ImageView ivLike;

    public RockyBrandSquareGoodsListHolder(Context context, ViewGroup root) {
        // Inflated without attaching to root, so the RecyclerView can add the view itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_goods_list, root, false));
        this.context = context;
    }

    @Override
    public void bindTo(int position, RockyBrandSquareModel.GoodsListBean bean, RecyclerAdapter adapter) {
        // The image address is getSite_url() followed by the goods' default_image path.
        String image = getSite_url() + bean.getDefault_image();
        Glide.with(context).load(image).into(ivGoods);
        tvGoodsName.setText(bean.getGoods_name());
        tvGoodsBrand.setText(bean.getBrand());
        // The price is shown after a yen sign, exactly as the model gives it.
        tvGoodsPrice.setText("￥" + bean.getPrice());
        ivLike.setVisibility(View.VISIBLE);
        // ivLike is made visible on every bind. h_1 marks a collected item and h_2 one that is
        // not.
        ivLike.setImageResource(bean.isCollect() ? R.mipmap.h_1 : R.mipmap.h_2);
        ivLike.setOnClickListener(v -> {
            // The event carries !isCollect, so add is true when the item is not yet collected. The
            // bean itself is not changed here.
            EventBus.getDefault().post(new AddLikeEvent(bean.getGoods_id(), !bean.isCollect()));
        });
    }
}
