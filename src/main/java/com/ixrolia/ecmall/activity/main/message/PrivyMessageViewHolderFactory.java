/*
 * Chooses between the two chat-row holders for a list of messages. itemViewType maps each item to
 * 0 or 1. create turns that number back into a friend or own-message holder built with the
 * factory's mContext.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.content.Context;
import android.view.ViewGroup;

import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.ViewHolderFactory;
import com.ixrolia.ecmall.model.message.PrivyMessageDetailModel;

public class PrivyMessageViewHolderFactory extends ViewHolderFactory {

    private final int VIEW_TYPE_FRIEND = 0;
    private final int VIEW_TYPE_MY = 1;

    public PrivyMessageViewHolderFactory(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseViewHolder create(int viewType, ViewGroup parent) {
        BaseViewHolder viewHolder;
        // Only view type 0 gives a friend row; every other value, not just 1, falls through to the
        // own-message holder.
        if(viewType == VIEW_TYPE_FRIEND) {
            viewHolder = new PrivyMessageFriendViewHolder(mContext, parent);
        } else {
            viewHolder = new PrivyMessageMyViewHolder(mContext, parent);
        }
        return viewHolder;
    }

    @Override
    public int itemViewType(Object item) {
        // Only a PrivyMessageDetailModel whose is_my equals 1 gets type 1. For example, is_my 1
        // gives the own row, while is_my 0, any other value, or an item of another class gives
        // type 0 and the friend row.
        if(item instanceof PrivyMessageDetailModel) {
            if(1 == ((PrivyMessageDetailModel)item).is_my) {
                return VIEW_TYPE_MY;
            }
        }
        return VIEW_TYPE_FRIEND;
    }
}
