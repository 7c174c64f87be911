/*
 * Shows one group label string in a city list row. The constructor inflates the label layout
 * without attaching it to the parent, and bindTo writes the string straight into the bound text
 * view.
 */
package com.ixrolia.ecmall.activity.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class CityLabelViewHolder extends BaseViewHolder<String> {

    @BindView(R.id.txt_label)
    TextView mTxtLabel;

    public CityLabelViewHolder(Context context, ViewGroup container) {
        super(LayoutInflater.from(context).inflate(R.layout.city_label_item, container, false));
    }

    @Override
    public void bindTo(int position, String model, RecyclerAdapter adapter) {
        // The model is the label text itself, so no conversion is needed.
        mTxtLabel.setText(model);
    }
}
