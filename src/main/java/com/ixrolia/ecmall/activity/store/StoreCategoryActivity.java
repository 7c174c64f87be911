/*
 * Hosts the store category list under a toolbar that has a back arrow and a message entry. onInit
 * sets the heading and puts a new StoreCategoryFragment into the frame layout. The layout returned
 * by getContentLayout must therefore contain both that frame and the heading view.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;

public class StoreCategoryActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    /**
     * Starts the activity with no extras, because this screen reads nothing from its intent.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context,StoreCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.store_category);
        StoreCategoryFragment mCategoryFragment = new StoreCategoryFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // replace is used rather than add, so running onInit again still leaves a single fragment
        // in the frame.
        ft.replace(R.id.frame_layout,mCategoryFragment);
        ft.commit();
    }

    @OnClick({R.id.linear_message,R.id.image_back})
    public void click(View view){
        // Any id other than the two bound ones falls through and does nothing.
        switch (view.getId()){
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_message:
                startActivity(MessageActivity.class);
                break;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_category;
    }
}
