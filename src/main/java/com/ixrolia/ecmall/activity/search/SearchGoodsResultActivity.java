/*
 * Keyword search results screen that reuses the shared four-tab pager, sets a fixed heading, and
 * routes the back and message buttons.
 */
package com.ixrolia.ecmall.activity.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;

public class SearchGoodsResultActivity extends SearchGoodsResultAbstractActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @Override
    protected void onInit() {
        super.onInit();
        // This runs after super.onInit, so the pager is already built before the heading is set.
        mTxtHeading.setText(R.string.goods_search);
    }

    @OnClick({R.id.image_back, R.id.linear_message})
    void onClick(View v) {
        // Both bound ids are handled here, and other ids do nothing.
        switch (v.getId()) {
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
        return R.layout.activity_search_goods_result;
    }

}
