/*
 * Row holder for the store heading layout. Binding only remembers the adapter and uses neither the
 * position nor the item.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class StoreHeadingViewHolder extends BaseViewHolder {
    private RecyclerAdapter adapter;
    private Context mContext;

    public StoreHeadingViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches each row view itself; parent is
        // passed so the layout params resolve.
        super(LayoutInflater.from(context).inflate(R.layout.store_heading, parent, false));
        this.mContext = context;
    }

    @Override
    public void bindTo(int position, Object object, RecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    @OnClick({R.id.txt_introduce})
    void storeIntroduce(View view) {
    }
}
