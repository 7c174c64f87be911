/*
 * Row holder for system messages, plugged into the shared RecyclerAdapter through BaseViewHolder.
 * The constructor inflates system_message_item for each row, and bindTo sets no views from the
 * element it receives.
 */
package com.ixrolia.ecmall.model.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

//显示系统消息
public class SystemViewHolder extends BaseViewHolder<SystemMessageModel> {
    public SystemViewHolder(Context context, ViewGroup parent) {
        // Passing false leaves attaching the row to the RecyclerView, which requires item views
        // that have no parent yet.
        super(LayoutInflater.from(context).inflate(R.layout.system_message_item, parent, false));
    }

    //element,每行显示的数组元素是什么，就是onBindViewHolder 的 element也是这样
    @Override
    public void bindTo(int position, SystemMessageModel element, RecyclerAdapter listAdapter) {
    }
}
