/*
 * Shows one city row. The constructor inflates the city layout without attaching it to the parent,
 * and bindTo puts the model's city_name into the bound text view; it does not use position or
 * adapter.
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
import com.ixrolia.ecmall.model.region.CityModel;

public class CityViewHolder extends BaseViewHolder<CityModel> {

    @BindView(R.id.txt_city)
    TextView mTxtCity;

    public CityViewHolder(Context context, ViewGroup container) {
        // Passing false leaves attaching the row to the RecyclerView.
        super(LayoutInflater.from(context).inflate(R.layout.city_item, container, false));
    }

    @Override
    public void bindTo(int position, CityModel model, RecyclerAdapter adapter) {
        mTxtCity.setText(model.city_name);
    }
}
