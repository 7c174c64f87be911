/*
 * A search-result screen whose heading shows the text passed as "KEY_4", or an empty heading if
 * that key is absent. It uses its own layout, and all other behavior comes from
 * StoreSearchResultAbstractActivity.
 */
package com.ixrolia.ecmall.activity.store;

import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;

public class StoreSearchCategoryResultActivity extends StoreSearchResultAbstractActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(getIntent().getExtras().getString("KEY_4", ""));
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_store_search_category_result;
    }
}
