/*
 * Row holder for one goods entry in the store's two-column grid. It loads the goods image and
 * shows the name, brand and price. The context passed in is kept for Glide, which needs it to
 * start each image load.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.store.RockyStoreModel;

public class GoodsListHolder extends BaseViewHolder<RockyStoreModel.GoodsListBean> {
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

  private Context context;

  public GoodsListHolder(Context context, ViewGroup parent) {
    super(LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false));
    this.context = context;
  }

  @Override
  public void bindTo(int position, RockyStoreModel.GoodsListBean data, RecyclerAdapter adapter) {
    // The image address is a fixed base joined with the goods' default_image path; Glide loads it
    // asynchronously into ivGoods.
    Glide.with(context).load("https://www.shop.example/" + data.getDefault_image()).into(ivGoods);
    tvGoodsName.setText(data.getGoods_name());
    tvGoodsBrand.setText(data.getBrand());
    // The price is shown as returned, with the yuan sign in front: for example, 12.50 becomes
    // ￥12.50.
    tvGoodsPrice.setText("￥" + data.getPrice());
  }
}
