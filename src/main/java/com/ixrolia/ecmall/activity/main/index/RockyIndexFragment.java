/*
 * Index screen that hosts a tab strip over a pager with two pages, the hand-picked list and the
 * limited-time list. View fields are bound in onCreateView and released in onDestroyView, so they
 * are usable only between those calls. onViewCreated builds the pager, taps on the search and scan
 * views go to onViewClicked, and onResume sets the title from a saved preference.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.search.RockySearchActivity;
import com.ixrolia.ecmall.activity.util.ScanUtil;
import com.ixrolia.ecmall.activity.util.TabLayoutUtil;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.util.SPUtils;

public class RockyIndexFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;


    private GoodsService mGoodsService;
    private HandPickFragment handPickFragment;
    Unbinder unbinder;

    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_index;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        TabLayoutUtil.reflex(tabLayout);
        // The child fragment manager nests the two pages inside this fragment's lifecycle.
        ECPagerAdapter mAdapter = new ECPagerAdapter(getChildFragmentManager());
        handPickFragment = new HandPickFragment();
        mAdapter.addFragment(handPickFragment, getString(R.string.hand_pick));
        mAdapter.addFragment(new LimitedFragment(), getString(R.string.limited));
        viewPager.setAdapter(mAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set before this call.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view the superclass returns, and the unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields and click listeners, so they must not be used after the
        // view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.search, R.id.iv_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(RockySearchActivity.class);
                break;
            case R.id.iv_scan:
                ScanUtil.getInstance().toScan(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the saved app_title when it is not empty and otherwise the app_name string; because
        // this runs in onResume, a changed title shows up when the screen returns.
        tv_title.setText(TextUtils.isEmpty(SPUtils.getString(getContext(), "app_title")) ?
                getContext().getResources().getString(R.string.app_name) : SPUtils.getString(getContext(), "app_title"));
    }
}
