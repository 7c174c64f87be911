/*
 * Renders a store as a logo and a name in a GoodsLayout row. The logo URL is the site_url of the
 * CommonModel stored in the adapter under COMMON_MODEL, followed by the store's store_logo.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class StoreViewHolder extends BaseViewHolder<StoreModel> {
    @BindView(R.id.goods_layout)
    GoodsLayout goodsLayout;

    public StoreViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.goods_layout_item, parent, false));
        bindListener();
    }

    @Override
    public void bindTo(int position, StoreModel model, RecyclerAdapter adapter) {
        // The adapter must hold a CommonModel under COMMON_MODEL; if it is missing, reading
        // site_url throws NullPointerException. For example, site_url "base/" and store_logo
        // "s.png" give "base/s.png".
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");
        String store_logo = commonModel.site_url + model.store_logo;
        goodsLayout.setImage(store_logo, R.drawable.ic_default_store);
        goodsLayout.setText(model.store_name);
    }
}
