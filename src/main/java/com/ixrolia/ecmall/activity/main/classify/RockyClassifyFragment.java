/*
 * Builds the top-level category screen. It holds a search entry, an auto-scrolling image banner
 * with dot indicators, and two tabs holding RockyClassifyFrag and RockyBrandFrag. onViewCreated
 * sets up the pager and sends one classify request whose response is used only for the banner.
 * initBanner creates the banner adapter, dots and auto-scroll once per view; later responses only
 * swap the banner list. Selecting a tab makes that tab request its data again. onDestroyView
 * releases the view bindings and drops the banner adapter and data, so the next view builds them
 * again.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.common.util.ImagePagerAdapter;
import com.ixrolia.ecmall.activity.search.RockySearchActivity;
import com.ixrolia.ecmall.model.classify.RockyClassifyModel;
import com.ixrolia.ecmall.model.index.AdModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RockyClassifyFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    @BindView(R.id.search)
    AppCompatTextView search;

    @BindView(R.id.banner_pager)
    AutoScrollViewPager bannerPager;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * One dot per banner image, in banner order; filled by initBanner and read by the banner's
     * page listener to mark the current image.
     */
    private ArrayList<RadioButton> buttons;
    private RockyClassifyFrag rockyClassifyFrag;
    private RockyBrandFrag rockyBrandFrag;
    private StoreService mStoreService;
    /**
     * 广告数据
     */
    private  List<AdModel> banner;

    private ImagePagerAdapter bannerAdapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        search.setText(Const.getSearch_keywords());

        // A fresh dot list is created for each new view.
        buttons = new ArrayList<>();

        mStoreService= ApiService.createStoreService();
        // The child fragment manager nests the two tab fragments inside this one; adding them in
        // this order puts the classify tab at index 0 and the brand tab at index 1.
        ECPagerAdapter pagerAdapter = new ECPagerAdapter(getChildFragmentManager());

        rockyClassifyFrag = new RockyClassifyFrag();
        pagerAdapter.addFragment(rockyClassifyFrag, getString(R.string.classify));

        rockyBrandFrag = new RockyBrandFrag();
        pagerAdapter.addFragment(rockyBrandFrag, getString(R.string.brand));

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection sends a new request for that tab, so returning to a tab reloads
                // its data.
                switch (position) {
                    case 0:
                        if (rockyClassifyFrag != null) {
                            rockyClassifyFrag.request(false);
                        }
                        break;
                    case 1:
                        if (rockyBrandFrag != null) {
                            rockyBrandFrag.requestBrand(false);
                        }
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        request();
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        startActivity(RockySearchActivity.class);
    }

    private void request() {
        // No page or pagenum entries are sent here, unlike the paged request in RockyClassifyFrag.
        HashMap<String, Object> map = new HashMap<>();
        LoadDialog.show(getContext());

        mStoreService.getClassify(map)
                .compose(this.<RockyClassifyModel>applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(this.<RockyClassifyModel>handleResult())
                .subscribe(new CommonObserver<RockyClassifyModel>() {

                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onNext(RockyClassifyModel item) {
                        initBanner(item);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }

                });
    }
    private void initBanner(RockyClassifyModel item) {
        banner = item.getBanner();
        // bannerAdapter is null on the first response after each view is created, so the dots,
        // listener and auto-scroll are set up only once per view.
        if(bannerAdapter==null) {
            bannerAdapter = new ImagePagerAdapter(activity, banner, null,item.getSite_url()).setInfiniteLoop(true);
            bannerPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // The adapter loops without end, so pager positions grow past the list size.
                    // The modulo maps them back: with 3 images, position 7 selects dot 1. The size
                    // check skips positions that have no dot.
                    int selectPosition = position % banner.size();
                    if (selectPosition < buttons.size()) {
                        RadioButton radioButton = buttons.get(selectPosition);
                        radioButton.setChecked(true);
                        radioButton.setClickable(false);
                    }
                }
            });
            for (int i = 0; i < banner.size(); i++) {
                RadioButton radioButton = new RadioButton(activity);
                radioButton.setButtonDrawable(R.drawable.button_circle);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                radioGroup.addView(radioButton, params);
                if (i == 0) {
                    radioButton.setChecked(true);
                }
                // Dots are disabled, so they only show the banner position and never take taps.
                radioButton.setEnabled(false);
                buttons.add(radioButton);
            }

            // Auto-scroll advances every 3000 ms; the adapter is attached after scrolling starts.
            bannerPager.setInterval(3000L);
            bannerPager.startAutoScroll();
            bannerPager.setCurrentItem(0);
            bannerPager.setAdapter(bannerAdapter);
        }
        // This runs on every response, including the first, so a later response refreshes the
        // images without rebuilding the dots.
        bannerAdapter.seBanner(banner);
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_classify;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout, and the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clearing these makes the next view's first response rebuild the adapter and dots against
        // the new views.
        bannerAdapter = null;
        banner = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the last received banner list when the fragment resumes; nothing happens
        // before the first response.
        if(banner!=null)bannerAdapter.seBanner(banner);
    }
}
