/*
 * List row for one filter option. It shows the option's value on a radio button and keeps the
 * current selection in the adapter's KEY_1 field rather than in the row, so all rows share one
 * selected key.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.wallet.FilterModel;

public class FilterViewHolder extends BaseViewHolder<FilterModel> {
    FilterModel model;
    RecyclerAdapter adapter;
    @BindView(R.id.btn_name)
    RadioButton btnName;

    public FilterViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.wallet_log_filter_item, parent, false));
    }

    @Override
    public void bindTo(int position, FilterModel item, RecyclerAdapter adapter) {
        this.model = item;
        this.adapter = adapter;

        btnName.setText(item.value);

        // If no key has been stored yet, every row is unchecked.
        Integer type = (Integer) adapter.getField("KEY_1");
        if (type != null && item.key == type) {
            btnName.setChecked(true);
        } else {
            btnName.setChecked(false);
        }
    }

    @OnClick(R.id.txt_default_type)
    void handleType(View view) {
        // Storing the key and redrawing every row moves the check mark, so the previous choice is
        // unchecked.
        adapter.putField("KEY_1", model.key);
        adapter.notifyDataSetChanged();
    }
}
