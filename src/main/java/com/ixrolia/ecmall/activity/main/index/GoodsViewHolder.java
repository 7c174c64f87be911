/*
 * Shows one goods item with its image, name and formatted price. The image URL is built from a
 * site URL shared through the adapter rather than stored on the item.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class GoodsViewHolder extends BaseViewHolder<GoodsModel> {

    @BindView(R.id.goods_layout)
    GoodsLayout goodsLayout;
    @BindView(R.id.txt_price)
    TextView txtPrice;

    private String priceFormat;

    public GoodsViewHolder(Context mContext, ViewGroup parent) {
        super(LayoutInflater.from(mContext).inflate(R.layout.goods_item, parent, false));
        bindListener();
        // The price format is read once per holder, so each bind only formats the price.
        priceFormat = mContext.getResources().getString(R.string.price_format);
    }


    @Override
    public void bindTo(int position, GoodsModel itemModel, RecyclerAdapter adapter) {
        // The adapter must hold a CommonModel under "COMMON_MODEL" before rows are bound. A
        // missing entry leaves model null, and the next line then throws.
        CommonModel model = (CommonModel) adapter.getField("COMMON_MODEL");
        goodsLayout.setImage(model.site_url + itemModel.default_image, R.drawable.ic_default_goods);
        goodsLayout.setText(itemModel.goods_name);
        txtPrice.setText(String.format(priceFormat ,itemModel.price));
    }

}
