/*
 * Base screen for goods search results. _onCreate reads a keyword and a category id from the
 * intent extras and returns whether at least one is non-empty. onInit then builds a pager of four
 * GoodsSearchFragment pages sorted by sales, price, add time and comments. Each page gets the same
 * filters plus its own "sort" value. Subclasses supply the layout and must call super.onInit so
 * the pager and tab strip exist.
 */
package com.ixrolia.ecmall.activity.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.HashMap;
import java.util.Map;

public abstract class SearchGoodsResultAbstractActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout mRecyclerTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private String mKeyword;
    private String mCateId;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // The intent must carry extras, because the bundle is read without a null check.
        return validateParameter(getIntent().getExtras());
    }

    @Override
    protected void onInit() {
        setupViewPager();
    }

    /**
     * The page order sets the tab order and the indices SearchAdapter uses for direction state.
     * Only the price page passes true as the second argument.
     */
    protected void setupViewPager() {
        ECPagerAdapter pagerAdapter = new ECPagerAdapter(getSupportFragmentManager());

        Map<String, String> salesParams = new HashMap<>();
        // Empty filters are left out, so a keyword-only search sends no "cate_id".
        if (!TextUtils.isEmpty(mKeyword)) {
            salesParams.put("keyword", mKeyword);
        }
        if (!TextUtils.isEmpty(mCateId)) {
            salesParams.put("cate_id", mCateId);
        }
        // Each page builds its own map, so no two fragments share a parameter object.
        salesParams.put("sort", "sales");
        pagerAdapter.addFragment(GoodsSearchFragment.newInstance(salesParams, false), getString(R.string.sale_sort));

        Map<String, String> priceParams = new HashMap<>();
        if (!TextUtils.isEmpty(mKeyword)) {
            priceParams.put("keyword", mKeyword);
        }
        if (!TextUtils.isEmpty(mCateId)) {
            priceParams.put("cate_id", mCateId);
        }
        priceParams.put("sort", "price");
        pagerAdapter.addFragment(GoodsSearchFragment.newInstance(priceParams, true), getString(R.string.price_sort));

        Map<String, String> addTimeParams = new HashMap<>();
        if (!TextUtils.isEmpty(mKeyword)) {
            addTimeParams.put("keyword", mKeyword);
        }
        if (!TextUtils.isEmpty(mCateId)) {
            addTimeParams.put("cate_id", mCateId);
        }
        addTimeParams.put("sort", "add_time");
        pagerAdapter.addFragment(GoodsSearchFragment.newInstance(addTimeParams, false), getString(R.string.goods_sort));

        Map<String, String> commentsParams = new HashMap<>();
        if (!TextUtils.isEmpty(mKeyword)) {
            commentsParams.put("keyword", mKeyword);
        }
        if (!TextUtils.isEmpty(mCateId)) {
            commentsParams.put("cate_id", mCateId);
        }
        commentsParams.put("sort", "comments");
        pagerAdapter.addFragment(GoodsSearchFragment.newInstance(commentsParams, false), getString(R.string.favorable_sort));

        mViewPager.setAdapter(pagerAdapter);
        // SearchAdapter is created after setAdapter because its constructor reads the pager's
        // adapter and page count.
        mRecyclerTabLayout.setUpWithAdapter(new SearchAdapter(mViewPager));
    }


    private boolean validateParameter(Bundle bundle) {
        mKeyword = bundle.getString("KEY_1", "");
        mCateId = bundle.getString("KEY_2", "");
        // For example, keyword "" and category "12" give true, and both empty give false.
        return !TextUtils.isEmpty(mKeyword) || !TextUtils.isEmpty(mCateId);
    }

}
