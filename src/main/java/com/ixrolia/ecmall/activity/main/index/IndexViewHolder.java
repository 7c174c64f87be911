/*
 * Passes the layout resource straight to the base holder and binds no data, so a row using it
 * shows its layout unchanged.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class IndexViewHolder extends BaseViewHolder {

    public IndexViewHolder(Context context, ViewGroup parent, int layoutResId) {
        super(context, parent, layoutResId);

    }

    @Override
    public void bindTo(int position, Object data, RecyclerAdapter adapter) {
    }

}
