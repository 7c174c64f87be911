/*
 * Shows a store's full goods list under a toolbar by hosting a StoreGoodsFragment for the store id
 * taken from the launching intent. The id is read in _onCreate, and onInit then builds the
 * fragment with it.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;

public class StoreGoodsActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    private String mStoreId;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras, the method returns false without calling the base _onCreate.
        if (bundle == null) return false;

        // A missing "KEY_1" gives an empty id rather than null.
        mStoreId = bundle.getString("KEY_1","");
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();

        mTxtHeading.setText(R.string.all_goods);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace is used, so repeated calls leave only one fragment in the frame.
        ft.replace(R.id.frame_layout,StoreGoodsFragment.newFragment(mStoreId));
        ft.commit();

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_frame_layout;
    }
}
