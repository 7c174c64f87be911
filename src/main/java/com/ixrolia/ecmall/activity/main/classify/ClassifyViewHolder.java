/*
 * Renders a CategoryModel in the goods_layout_item row. bindTo writes the category value as text.
 * It builds the logo address from the site_url of a CommonModel that the adapter holds under the
 * key COMMON_MODEL.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.category.CategoryModel;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class ClassifyViewHolder extends BaseViewHolder<CategoryModel> {

    @BindView(R.id.goods_layout)
    GoodsLayout goodsLayout;

    public ClassifyViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.goods_layout_item, parent, false));
    }

    @Override
    public void bindTo(int position, CategoryModel item, RecyclerAdapter adapter) {
        // The adapter must hold a CommonModel under COMMON_MODEL, because any other type makes
        // this cast throw ClassCastException. The model is read only when the item has a logo.
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");
        goodsLayout.setText(item.value);
        // With no logo, the default category image is shown so a recycled view does not keep the
        // previous image.
        if (!TextUtils.isEmpty(item.cate_logo)) {
            goodsLayout.setImage(commonModel.site_url + item.cate_logo, R.drawable.ic_default_category);
        } else {
            goodsLayout.setImage(null, R.drawable.ic_default_category);
        }
    }
}
