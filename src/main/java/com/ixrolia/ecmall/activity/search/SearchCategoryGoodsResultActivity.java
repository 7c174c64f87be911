/*
 * Category goods-list screen that reuses the shared four-tab result pager and adds a back button
 * and a heading read from the launching intent.
 */
package com.ixrolia.ecmall.activity.search;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;

/**
 * 分类页商品列表
 */
public class SearchCategoryGoodsResultActivity extends SearchGoodsResultAbstractActivity{

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @Override
    protected void onInit() {
        super.onInit();
        // A missing "KEY_3" extra gives an empty heading. getExtras must be non-null, which the
        // base class already needs.
        String heading = getIntent().getExtras().getString("KEY_3", "");
        mTxtHeading.setText(heading);
    }

    @OnClick(R.id.image_back)
    public void click(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_category_goods_result;
    }
}
