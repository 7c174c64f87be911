/*
 * Holder for the empty-cart placeholder row. It inflates a fixed layout, and bindTo does nothing
 * because the EmptyModel row carries no data to show.
 */
package com.ixrolia.ecmall.activity.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class EmptyViewHolder extends BaseViewHolder {
    public EmptyViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.empty_item, parent, false));
    }

    @Override
    public void bindTo(int position, Object obj, RecyclerAdapter adapter) {
    }
}
