/*
 * Inflates a category item layout and shows a plain string as its name. It keeps no other state,
 * so rebinding a recycled holder simply overwrites the text.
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

public class CategoryTextViewHolder extends BaseViewHolder<String> {


    @BindView(R.id.txt_name)
    TextView mTxtName;

    public CategoryTextViewHolder(Context context, ViewGroup group) {
        super(LayoutInflater.from(context).inflate(R.layout.category_item, group, false));
    }

    @Override
    public void bindTo(int position, String data,RecyclerAdapter adapter) {
        mTxtName.setText(data);
    }
}
