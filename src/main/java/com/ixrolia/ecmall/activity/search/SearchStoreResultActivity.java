/*
 * Builds a store-search results screen with four tabs, each a StoreSearchFragment given its own
 * query map. onInit reads an optional keyword and category id from the launching intent's extras
 * and copies each non-empty one into every map. Each map also gets a different "sort" value, so
 * the tabs share the same filters and differ only in ordering. The ViewPager gets its adapter
 * before the RecyclerTabLayout is set up over it. Two click targets open the message screen or
 * close this one.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

import java.util.HashMap;
import java.util.Map;

public class SearchStoreResultActivity extends BaseToolbarActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.recycler_tab_layout)
    RecyclerTabLayout mRecyclerTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_search_store_result;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.store_search);

        // getExtras() must not be null here. A missing key falls back to "", which the isEmpty
        // checks below treat as absent, so no blank filter is sent.
        String keyword = getIntent().getExtras().getString("KEY_1", "");
        String cate_id = getIntent().getExtras().getString("KEY_2", "");
        ECPagerAdapter adapter = new ECPagerAdapter(getSupportFragmentManager());
        // A filter is added only when present. For example, keyword "shoe" with no category gives
        // this tab {keyword=shoe, sort=sales}.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cate_id)) {
            map.put("cate_id", cate_id);
        }
        map.put("sort", "sales");//"sales", "add_time", "credit", "praise"
        adapter.addFragment(StoreSearchFragment.newInstance(map, false), getString(R.string.sale_sort));

        Map<String, String> mapDate = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            mapDate.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cate_id)) {
            mapDate.put("cate_id", cate_id);
        }
        mapDate.put("sort", "add_time");
        adapter.addFragment(StoreSearchFragment.newInstance(mapDate, false), getString(R.string.date_sort));

        Map<String, String> mapCredit = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            mapCredit.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cate_id)) {
            mapCredit.put("cate_id", cate_id);
        }
        mapCredit.put("sort", "credit");
        adapter.addFragment(StoreSearchFragment.newInstance(mapCredit, false), getString(R.string.credit));

        Map<String, String> mapPraise = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            mapPraise.put("keyword", keyword);
        }
        if (!TextUtils.isEmpty(cate_id)) {
            mapPraise.put("cate_id", cate_id);
        }
        mapPraise.put("sort", "praise");
        adapter.addFragment(StoreSearchFragment.newInstance(mapPraise, false), getString(R.string.favorable_sort));

        // The pager has its adapter before the tab layout is set up through a SearchAdapter built
        // over that pager.
        mViewPager.setAdapter(adapter);
        mRecyclerTabLayout.setUpWithAdapter(new SearchAdapter(mViewPager));
    }

    @OnClick({R.id.linear_message,
            R.id.image_back})
    void onClick(View view) {
        // Both bound ids share one handler. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.linear_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }
}
