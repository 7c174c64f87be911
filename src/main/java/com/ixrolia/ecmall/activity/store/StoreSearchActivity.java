/*
 * Search page scoped to one store. The keyboard's search action takes the trimmed text and, if it
 * is not empty, opens StoreSearchResultActivity with the store id and the keyword.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;

/**
 * Description 店铺 搜索页
 */

public class StoreSearchActivity extends BaseToolbarActivity {
    @BindView(R.id.edt_search)
    EditText editSearch;

    private String mStoreId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires extras: without them getExtras returns null and this line throws. A missing
        // "KEY_1" leaves the id null.
        mStoreId = getIntent().getExtras().getString("KEY_1");
    }

    @Override
    protected void onInit() {
        super.onInit();

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    // Blank or whitespace-only input is reported as handled but does not navigate.
                    if (TextUtils.isEmpty(keyword)) return true;
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_1", mStoreId);
                    // Passes the id as "KEY_1" and the same trimmed keyword as "KEY_2".
                    bundle.putString("KEY_2", v.getText().toString().trim());
                    startActivity(StoreSearchResultActivity.class, bundle);
                    return true;
                }
                // Other editor actions return false so their default handling still applies.
                return false;
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_goods_search;
    }
}
