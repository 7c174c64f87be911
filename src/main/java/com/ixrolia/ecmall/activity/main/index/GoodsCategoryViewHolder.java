/*
 * Shows one category as a radio button. Its checked state comes from the selected position that
 * the adapter stores under "KEY_1", so that one adapter field drives the selection for every row.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.category.CategoryModel;

public class GoodsCategoryViewHolder extends BaseViewHolder<CategoryModel> {

    @BindView(R.id.radio_button)
    RadioButton radioButton;

    public GoodsCategoryViewHolder(Context mContext, ViewGroup parent) {
        super(LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void bindTo(int position, CategoryModel model, RecyclerAdapter adapter) {

        // Both branches set the state so that a recycled holder cannot keep a previous row's
        // check. With KEY_1 = 2, only position 2 is checked; a missing key leaves every row
        // unchecked.
        Integer index = (Integer) adapter.getField("KEY_1");
        if(index != null && index == position ){
            radioButton.setChecked(true);
        }else {
            radioButton.setChecked(false);
        }

        radioButton.setText(model.value);

    }
}
