package com.ixrolia.ecmall.infrastructure.adapter;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Chooses the view type of an item and creates its holder, for lists whose items of one class
 * need different holders. Used by RecyclerAdapter in place of its class bindings.
 */
public abstract class ViewHolderFactory {

    protected Context mContext;

    public ViewHolderFactory(Context context) {
        mContext = context;
    }

    public abstract BaseViewHolder create(int viewType, ViewGroup parent);

    public abstract int itemViewType(Object item);
}
