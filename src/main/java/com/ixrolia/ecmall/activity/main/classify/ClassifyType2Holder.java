/*
 * Renders one category entry in the goods_item row. bindTo builds the logo address from
 * getSite_url() and the item's logo path, and hands it to a GoodsLayout along with a default goods
 * drawable and the category's value text.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.classify.RockyClassifyModel;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class ClassifyType2Holder extends BaseViewHolder<RockyClassifyModel.CatelBean> {
    @BindView(R.id.goods_layout)
    GoodsLayout goodsLayout;
    @BindView(R.id.txt_price)
    TextView txtPrice;

    public ClassifyType2Holder(final Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.goods_item, parent, false));
    }

    @Override
    public void bindTo(final int position, final RockyClassifyModel.CatelBean item, final RecyclerAdapter adapter) {
        // The logo path is joined as it is after getSite_url(), with no separator. A null path
        // ends the address with the text "null".
        final String imgaeUrl = getSite_url() + item.getCate_logo();
        goodsLayout.setImage(imgaeUrl, R.drawable.ic_default_goods);
        goodsLayout.setText(item.getValue());

    }

}
