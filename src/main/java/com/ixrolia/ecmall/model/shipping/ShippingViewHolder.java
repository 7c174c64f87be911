/*
 * Shows one delivery method as a row with a name and a price. The constructor inflates
 * shipping_item without attaching it to the parent and reads the price format once. bindTo then
 * fills only the two text views from the given model.
 */
package com.ixrolia.ecmall.model.shipping;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class ShippingViewHolder extends BaseViewHolder<ShippingModel> {
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    private String mPriceFormat;

    public ShippingViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.shipping_item, root, false));
        mPriceFormat = context.getString(R.string.price_format);
    }

    @Override
    public void bindTo(int position, ShippingModel shippingModel, RecyclerAdapter adapterRef) {
        mTxtName.setText(shippingModel.shipping_name);
        // price_format receives a double here, just as it does for pro_price in
        // PromotionViewHolder.
        mTxtPrice.setText(String.format(mPriceFormat, shippingModel.shipping_total_price));
    }
}
