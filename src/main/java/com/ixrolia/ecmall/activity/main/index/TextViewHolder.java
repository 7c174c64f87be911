/*
 * Shows a plain string in a single text row inflated from title_item_text, and bindTo sets that
 * text.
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

public class TextViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.txt_name)
    TextView mTxtName;

    public TextViewHolder(Context context, ViewGroup viewGroup) {
        // The row is inflated without attaching it to the parent, so the recycler can attach it
        // itself.
        super(LayoutInflater.from(context).inflate(R.layout.title_item_text, viewGroup, false));
    }

    @Override
    public void bindTo(int position, String title, RecyclerAdapter adapter) {
        mTxtName.setText(title);
    }
}
