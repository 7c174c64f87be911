/*
 * Lists nearby stores by replacing a NearbyFragment with one built from the chosen category, order
 * and location. onInit loads categories from the network and turns each one into a CheckBox, then
 * starts location at once or asks for fine location permission. Without user action, the first
 * query runs after a location result or after permission is denied; later queries run on each
 * order change or category click. Latitude, longitude and the current category are shared state
 * that query reads every time it runs.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.app.ECApplication;
import com.ixrolia.ecmall.baidu.LocationService;
import com.ixrolia.ecmall.model.nearby.CategoryModel;
import com.ixrolia.ecmall.model.nearby.CategoryResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class NearbyActivity extends BaseToolbarActivity implements RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {

    private static final int RC_LOCATION_PERM = 256;

    @BindView(R.id.linear_category)LinearLayout mLinearCategory;
    @BindView(R.id.group_order)RadioGroup mGroupOrder;
    @BindView(R.id.txt_heading)TextView mTxtHeading;

    private CategoryClickListener mCategoryClickListener;
    /**
     * null means no category filter; reset keeps at most one category box checked at a time.
     */
    private CategoryModel mCurrentCategoryModel;
    /**
     * 0 means there is no usable fix yet; query sends coordinates only when both values are above
     * zero.
     */
    private double latitude = 0;
    private double longitude = 0;
    private LocationService locationService;

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        query();
    }

    /**
     * Undoes the listener registration and service start done in allowedLocation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationService.unregisterListener(listener); //注销掉监听
        locationService.stop(); //停止定位服务
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.nearby_store);
        ECApplication app = (ECApplication) getApplication();
        locationService = app.locationService;
        mCategoryClickListener = new CategoryClickListener();

        mGroupOrder.setOnCheckedChangeListener(this);


        ApiService.createNearbyService()
                .category()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<CategoryResponse>handleResult(CategoryResponse.class))
                .subscribe(new CommonObserver<CategoryResponse>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CategoryResponse categoryResponse) {
                        // A null list adds no checkboxes and leaves the bar's visibility as it
                        // was.
                        if (categoryResponse.scategory_list == null) return;

                        // Ids run 0, 1, 2 in list order; reset compares these ids to tell the
                        // clicked box from the others.
                        int id = 0;
                        for (CategoryModel categoryModel : categoryResponse.scategory_list) {
                            CheckBox button = new CheckBox(activity);
                            button.setId(id++);
                            button.setText(categoryModel.cate_name);
                            button.setGravity(Gravity.CENTER_VERTICAL);
                            button.setTextColor(ContextCompat.getColor(activity, R.color.category_heading_text));
                            button.setTextSize(12);
                            // The model is kept on the tag so the click listener can get it back
                            // without an index lookup.
                            button.setTag(categoryModel);
                            button.setOnClickListener(mCategoryClickListener);

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            mLinearCategory.addView(button, params);
                        }

                        mLinearCategory.setVisibility(View.VISIBLE);
                    }
                });

        // Either branch leads to a first query: allowedLocation queries after a location result,
        // and a denial queries without coordinates.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Have permission, do the thing!
            allowedLocation();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, "应用程序需要获取地址位置信息",
                    RC_LOCATION_PERM, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_nearby;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Some permissions have been granted
        allowedLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Some permissions have been denied
        query();
    }

    /**
     * Toggles the category filter: checking a box selects its model, unchecking clears the filter,
     * and reset unchecks every other box, so the boxes act as a single choice that can also be
     * empty.
     */
    private class CategoryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            CheckBox checkBox = (CheckBox) v;
            if (checkBox.isChecked()) {
                mCurrentCategoryModel = (CategoryModel) v.getTag();
            } else {
                mCurrentCategoryModel = null;
            }

            reset(v.getId());

            query();
        }
    }

    /**
     * Builds the request parameters from the current UI state and location and passes them to a
     * new NearbyFragment as a Parcels-wrapped map under KEY_1. For example, with the distance
     * button checked, a fix at 31.2, 121.5 and a category with cate_id 7, the map is order=asc,
     * lat=31.2, lng=121.5, sort=juli, scate_id=7.
     */
    public void query() {

        Map<String, String> map = new HashMap<>();

        // Only the distance order is ascending; every other choice, including no choice, sends
        // desc.
        if (mGroupOrder.getCheckedRadioButtonId() == R.id.btn_distance) {
            map.put("order", "asc");
        } else {
            map.put("order", "desc");
        }

        // If either value is zero or negative, both lat and lng are left out.
        if (latitude > 0 && longitude > 0) {
            map.put("lat", String.valueOf(latitude));
            map.put("lng", String.valueOf(longitude));
        }

        String type = getType(mGroupOrder.getCheckedRadioButtonId());
        // When no order button is checked, getType returns an empty string and no sort is sent.
        if (!TextUtils.isEmpty(type))
            map.put("sort", type);

        if (mCurrentCategoryModel != null)
            map.put("scate_id", mCurrentCategoryModel.cate_id);

        Bundle arguments = new Bundle();
        arguments.putParcelable("KEY_1", Parcels.wrap(map));

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = new NearbyFragment();
        fragment.setArguments(arguments);

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace drops the previous NearbyFragment, so each query starts with a fresh list.
        fragmentTransaction.replace(R.id.content, fragment);
        fragmentTransaction.commit();
    }

    @OnClick({R.id.image_back, R.id.linear_message})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_message:
                startActivity(MessageActivity.class);
                break;
        }
    }

    /**
     * Unchecks every category box except the one whose id is resId, which keeps the state the user
     * gave it.
     */
    private void reset(int resId) {
        int childCount = mLinearCategory.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox checkBox = (CheckBox) mLinearCategory.getChildAt(i);
            if (checkBox.getId() != resId) {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * The permission library also calls this on its own once the permission for RC_LOCATION_PERM
     * is granted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    private void allowedLocation() {
        locationService.registerListener(listener);
        //注册监听
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * Takes one result (coordinates kept only for a real fix), then stops the service and queries once.
     */
    private BDAbstractLocationListener listener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {

                int type = location.getLocType();

                // On a server error, stop is not called and no query is made, so the service keeps
                // running and a later result can still arrive.
                if (type == BDLocation.TypeServerError) return;

                // Other result types still stop the service and run a query, but latitude and
                // longitude keep their previous values.
                if (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                        || type == BDLocation.TypeOffLineLocation) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }

                locationService.stop();

                query();
            }
        }
    };

    /**
     * Maps the checked order button to the sort value that query sends; an unknown or missing id
     * gives an empty string, which query skips.
     */
    public String getType(@IdRes int checkId) {
        if (checkId == R.id.btn_overall) return "credit_value";
        if (checkId == R.id.btn_sale) return "sgrade";
        if (checkId == R.id.btn_distance) return "juli";
        if (checkId == R.id.btn_newest) return "add_time";
        return "";
    }

}
