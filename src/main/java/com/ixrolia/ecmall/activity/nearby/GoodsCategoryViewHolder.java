/*
 * Draws one goods category as a radio button labelled with the category's value. The button is
 * checked only when its position equals the index GoodsFragment stores in the adapter under KEY_1.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.nearby.GoodsCategoryModel;

public class GoodsCategoryViewHolder extends BaseViewHolder<GoodsCategoryModel> {

    @BindView(R.id.radio_button)RadioButton radioButton;


    public GoodsCategoryViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.heading_item_text, root, false));
    }

    @Override
    public void bindTo(int position, GoodsCategoryModel item, RecyclerAdapter adapter) {
        Integer checkedItem = (Integer) adapter.getField("KEY_1");
        // Setting false explicitly matters because row views are recycled, and a reused button
        // would otherwise keep an old check. A missing KEY_1 leaves every row unchecked.
        if (checkedItem != null && checkedItem == position) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        radioButton.setText(item.value);
    }
}
