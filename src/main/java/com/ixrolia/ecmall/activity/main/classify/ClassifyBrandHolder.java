/*
 * Shows one brand in a list row. The constructor inflates the item_classify_type1 row without
 * attaching it to the parent. bindTo loads the brand logo into the image view and writes the brand
 * name into the text view. The logo address is a fixed site address with the item's logo path
 * appended.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.classify.BrandBean;

public class ClassifyBrandHolder extends BaseViewHolder<BrandBean> {
    @BindView(R.id.iv_goods)
    AppCompatImageView ivGoods;
    @BindView(R.id.tv_goods)
    AppCompatTextView tvGoods;
    private final Context context;

    public ClassifyBrandHolder(final Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_classify_type1, parent, false));
        this.context = context;

    }

    @Override
    public void bindTo(final int position, final BrandBean item, final RecyclerAdapter adapter) {
        // The logo path is appended as it is, with no separator added, so it must be relative to
        // the fixed site address. A null path would put the text "null" at the end of the address.
        final String imgaeUrl = "https://www.mall.example/" + item.getBrand_logo();
        Glide.with(context).load(imgaeUrl).into(ivGoods);
        tvGoods.setText(item.getBrand_name());
    }
}
