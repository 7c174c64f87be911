/*
 * A cart list row that shows one store's name. Each bind writes the store_name of the given cart
 * entry into the row's text.
 */
package com.ixrolia.ecmall.activity.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.cart.CartModel;

public class StoreViewHolder extends BaseViewHolder<CartModel> {
    @BindView(R.id.txt_name)
    TextView mTxtName;

    public StoreViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the adapter places the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.store_item, parent, false));
    }

    @Override
    public void bindTo(int i, CartModel cartModel, RecyclerAdapter recyclerAdapter) {
        mTxtName.setText(cartModel.store_name);
    }
}
