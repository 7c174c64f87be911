/*
 * Shows a three-wheel province, city and area picker in a dialog and reports the chosen region to
 * a registered listener. setupData reads the province list from the "KEY_1" argument. Each lower
 * wheel then takes its list from the children of the item selected above it, and updateCity in
 * turn refreshes the area wheel. onChanged repeats this cascade whenever the province or city
 * wheel moves. On confirm, the three selected values are joined into a single RegionModel that
 * carries the area's id.
 */
package com.ixrolia.ecmall.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.model.user.RegionModel;

import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.parceler.Parcels;

public class RegionDialogFragment extends DialogFragment implements View.OnClickListener, OnWheelChangedListener {

    private WheelView provinceView;
    private WheelView cityView;
    private WheelView areaView;

    private ArrayWheelAdapter<RegionModel> mAreaAdapter;
    private ArrayWheelAdapter<RegionModel> mCityAdapter;
    private ArrayWheelAdapter<RegionModel> mProvinceAdapter;

    /**
     * These lists back the wheel adapters. The city and area lists are replaced whenever the
     * parent selection changes, so a wheel position is always read against the list currently
     * held.
     */
    private List<RegionModel> mAreaList;
    private List<RegionModel> mCityList;
    private List<RegionModel> mProvinceList;

    private RegionClickListener mRegionClickListener;

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Moving the province wheel rebuilds the city wheel, and through it the area wheel. Moving
        // the city wheel rebuilds only the area wheel. If the parent's children are null, the
        // lower wheels keep their previous lists. Changes on the area wheel trigger nothing.
        if (wheel.getId() == R.id.province) {
            List<RegionModel> cities = mProvinceList.get(wheel.getCurrentItem()).children;
            if (null != cities) {
                mCityList = cities;
                updateCity();
            }
        } else if (wheel.getId() == R.id.city) {
            List<RegionModel> areas = mCityList.get(wheel.getCurrentItem()).children;
            if (null != areas) {
                mAreaList = areas;
                updateArea();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only confirm goes on to build a result.
        dismiss();
        if (v.getId() == R.id.txt_confirm) {
            RegionModel model = new RegionModel();
            // Each selection is taken from its wheel's current position, indexed into the list
            // currently backing that wheel.
            RegionModel mArea = mAreaList.get(areaView.getCurrentItem());
            RegionModel mProvince = mProvinceList.get(provinceView.getCurrentItem());
            RegionModel mCity = mCityList.get(cityView.getCurrentItem());
            // For example, province "A", city "B" and area "C" give the value "A-B-C"; the id
            // comes from the area alone.
            model.value = mProvince.value + "-" + mCity.value + "-" + mArea.value;
            model.id = mArea.id;
            // If no listener has been registered, confirm just closes the dialog.
            if (null != mRegionClickListener) {
                mRegionClickListener.onRegion(model);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed here, before the view is returned, because window features must be
        // requested before the dialog's content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_region, container, false);
        provinceView = view.findViewById(R.id.province);
        // The fragment listens to all three wheels; onChanged tells them apart by id.
        provinceView.addChangingListener(this);
        cityView = view.findViewById(R.id.city);
        cityView.addChangingListener(this);
        areaView = view.findViewById(R.id.area);
        areaView.addChangingListener(this);
        view.findViewById(R.id.txt_cancel).setOnClickListener(this);
        view.findViewById(R.id.txt_confirm).setOnClickListener(this);
        // setupData runs after all three wheels are found, because it sets their adapters.
        setupData();
        return view;
    }

    /**
     * Rebuilds the city wheel from mCityList, resets it to the first city, and loads that city's
     * children into the area wheel. mCityList must be non-empty, because get(0) is read.
     */
    private void updateCity() {
        RegionModel[] models = new RegionModel[mCityList.size()];
        mCityAdapter = new RegionArrayAdapter(getActivity(), mCityList.toArray(models));
        cityView.setViewAdapter(mCityAdapter);
        cityView.setCurrentItem(0);
        RegionModel model = mCityList.get(0);
        // A null first city, or one with null children, stops the cascade and leaves the area
        // wheel as it was.
        if (null == model) {
            return;
        }
        mAreaList = model.children;
        if (null == mAreaList) {
            return;
        }
        updateArea();
    }

    private void updateArea() {
        // The array is sized to the list, so toArray fills it in place.
        RegionModel[] models = new RegionModel[mAreaList.size()];
        mAreaAdapter = new RegionArrayAdapter(getActivity(), mAreaList.toArray(models));
        areaView.setViewAdapter(mAreaAdapter);
        // The area wheel is reset to its first entry every time its list changes.
        areaView.setCurrentItem(0);
    }

    private void setupData() {
        // The province list arrives wrapped by Parceler under "KEY_1", so the arguments must be
        // set before the view is created.
        mProvinceList = Parcels.unwrap(getArguments().getParcelable("KEY_1"));
        RegionModel[] provinceModels = new RegionModel[mProvinceList.size()];
        mProvinceAdapter = new RegionArrayAdapter(getActivity(), mProvinceList.toArray(provinceModels));
        provinceView.setViewAdapter(mProvinceAdapter);
        // The province wheel keeps its default position, and the first province's cities seed the
        // city wheel.
        RegionModel model = mProvinceList.get(0);
        if (null == model) {
            return;
        }
        mCityList = model.children;
        if (null == mCityList) {
            return;
        }
        updateCity();
    }

    /**
     * Must be set before confirm is pressed, because the listener is read only at that moment.
     */
    public void setRegionClickListener(RegionClickListener l) {
        mRegionClickListener = l;
    }

    public interface RegionClickListener {
        void onRegion(RegionModel model);
    }

    /**
     * Displays each RegionModel on a wheel using its value field.
     */
    private class RegionArrayAdapter extends ArrayWheelAdapter<RegionModel> {

        public RegionArrayAdapter(Context context, RegionModel[] models) {
            super(context, models);
        }

        @Override
        public CharSequence getItemText(int index) {
            // For an index outside the array, it returns null, so that row gets no label.
            if (index >= 0 && index < items.length) {
                return items[index].value;
            }
            return null;
        }
    }
}
