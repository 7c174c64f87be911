/*
 * Shows one category entry in a list row. The constructor inflates the item_classify_type1 row
 * without attaching it to the parent. bindTo loads the category logo into the image view and puts
 * the category's value text into the text view.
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
import com.ixrolia.ecmall.model.classify.RockyClassifyModel;

public class ClassifyType1Holder extends BaseViewHolder<RockyClassifyModel.CatefBean> {
    @BindView(R.id.iv_goods)
    AppCompatImageView ivGoods;
    @BindView(R.id.tv_goods)
    AppCompatTextView tvGoods;
    private final Context context;

    public ClassifyType1Holder(final Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_classify_type1, parent, false));
        this.context = context;

    }

    @Override
    public void bindTo(final int position, final RockyClassifyModel.CatefBean item, final RecyclerAdapter adapter) {

        // The image address is getSite_url() followed by the logo path, joined as they are with no
        // separator. A null logo path would append the text "null".
        String imgaeUrl = getSite_url() + item.getCate_logo();
        Glide.with(context).load(imgaeUrl).into(ivGoods);
        tvGoods.setText(item.getValue());
    }
}
