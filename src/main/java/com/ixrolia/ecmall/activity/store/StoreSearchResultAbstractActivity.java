/*
 * Builds a four-tab store goods search screen from the store id, keyword and category id in the
 * launching intent. onInit reads the three extras and makes one StoreGoodsSearchFragment per sort
 * order: recommended, sales, add_time and price. It adds each fragment with its tab title to an
 * ECPagerAdapter, gives that adapter to the ViewPager, and links the RecyclerTabLayout to the
 * pager. Both views are used without null checks, so they must be bound before onInit runs.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.search.SearchAdapter;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.HashMap;

public abstract class StoreSearchResultAbstractActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout mRecyclerTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected void onInit() {
        super.onInit();
        Bundle bundle = getIntent().getExtras();
        // A missing extra falls back to an empty string. An empty keyword or category is left out
        // of the query maps below, while store_id is always sent.
        String storeId = bundle.getString("KEY_1", "");
        String keyword = bundle.getString("KEY_2", "");
        String cateId = bundle.getString("KEY_3", "");
        ECPagerAdapter adapter = new ECPagerAdapter(getSupportFragmentManager());
        // Each tab gets a fresh map rather than one reused map. Setting a different sort for a
        // later tab therefore cannot change a map an earlier fragment was given.
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", storeId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "recommended");
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, false), getString(R.string.recommend));
        map = new HashMap<>();
        map.put("store_id", storeId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "sales");
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, false), getString(R.string.sales_volume));
        map = new HashMap<>();
        map.put("store_id", storeId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "add_time");
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, false), getString(R.string.new_product));
        map = new HashMap<>();
        map.put("store_id", storeId);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cateId)) {
            map.put("scate_id", cateId);
        }
        map.put("sort", "price");
        // The price tab is the only one that passes true to startFragment; the other three pass
        // false.
        adapter.addFragment(StoreGoodsSearchFragment.startFragment(map, true), getString(R.string.price));
        mViewPager.setAdapter(adapter);
        // The tab strip is set up last, once the pager already holds its four pages.
        mRecyclerTabLayout.setUpWithAdapter(new SearchAdapter(mViewPager));
    }

}
