/*
 * Hosts the store introduction screen. It reads a store id from the launching intent, sets the
 * heading text and puts a StoreIntroduceFragment built from that id into the shared frame layout.
 * The back image closes the screen.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;

/**
 * Description 店铺详情activity
 */

public class StoreIntroduceActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    private String mStoreId;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // With no extras the method returns false before super runs, so the rest of setup is
        // skipped. If extras exist but "KEY_1" is missing, the id falls back to an empty string.
        if (bundle == null) return false;
        mStoreId = bundle.getString("KEY_1", "");
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();

        mTxtHeading.setText(R.string.store_introduce);
        // The fragment gets the id through newFragment, which stores it under the same "KEY_1"
        // argument key that the fragment later reads.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        StoreIntroduceFragment fragment = StoreIntroduceFragment.newFragment(mStoreId);
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commit();
    }

    @OnClick({R.id.image_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_frame_layout;
    }
}
