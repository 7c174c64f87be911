/*
 * Shows one system message in a row inflated, without attaching it, from system_message_item.
 * bindTo copies the model's content into the single text view, which
 * SystemMessageViewHolder_ViewBinding assigns. Unlike the chat rows, this holder keeps no context
 * because it loads no images.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.message.SystemMessageModel;

public class SystemMessageViewHolder extends BaseViewHolder<SystemMessageModel> {

    @BindView(R.id.txt_content)
    TextView mTxtContent;

    public SystemMessageViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.system_message_item, parent, false));
    }


    @Override
    public void bindTo(int position, SystemMessageModel model, RecyclerAdapter adapter) {
        mTxtContent.setText(model.content);
    }
}
