/*
 * Shows one nearby store. Its heading comes from the NearbyStoreModel passed under KEY_1. The rest
 * of the header, along with a goods tab and an evaluation tab, appears once the store-goods
 * request for that store id succeeds. The successful response is kept in a field that both the
 * more-row tap and the public accessor read. Until the response arrives that field is null and no
 * tabs exist. Taps on the message row open the message screen, and taps on the more row pass the
 * store id on to NearbyStoreMoreActivity.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.model.nearby.NearbyStoreGoodsResponse;
import com.ixrolia.ecmall.model.nearby.NearbyStoreModel;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class NearbyStoreActivity extends BaseToolbarActivity {

    /**
     * Null until the goods request succeeds; it is set in onNext before setupData runs.
     */
    private NearbyStoreGoodsResponse mNearbyStoreGoodsResponse;

    @BindView(R.id.image_store)
    ImageView mImageStore;

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @BindView(R.id.txt_name)
    TextView mTxtName;

    @BindView(R.id.txt_arrived)
    TextView mTxtArrived;

    @BindView(R.id.txt_consume)
    TextView mTxtConsume;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_nearby_store;
    }

    @Override
    protected void onInit() {
        super.onInit();

        // Expects the extras written by NearbyFragment.onItemClick. The heading is set at once,
        // before any network reply.
        NearbyStoreModel model = Parcels.unwrap(getIntent().getExtras().getParcelable("KEY_1"));

        mTxtHeading.setText(model.store_name);

        Map<String, Object> map = new HashMap<>();
        // The request carries only the store id from the passed model.
        map.put("store_id", model.store_id);

        ApiService
                .createNearbyService()
                .storeGoods(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(NearbyStoreGoodsResponse.class))
                .subscribe(new DialogObserver<NearbyStoreGoodsResponse>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // The Snackbar anchors on the tab layout, which is bound even when no tabs
                        // have been added.
                        Snackbar.make(mTabLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NearbyStoreGoodsResponse nearbyStoreGoodsResponse) {
                        // Stored before setupData, so anything that reads the accessor after the
                        // tabs are built sees the response.
                        mNearbyStoreGoodsResponse = nearbyStoreGoodsResponse;

                        StoreModel storeModel = nearbyStoreGoodsResponse.store;

                        // The logo address is the site URL with the store's logo path appended as
                        // plain text: site_url "A/" and store_logo "b.png" give "A/b.png".
                        Glide
                                .with(activity)
                                .load(nearbyStoreGoodsResponse.site_url + storeModel.store_logo)
                                .into(mImageStore);
                        mTxtName.setText(storeModel.store_name);
                        // The format strings come from resources, so each locale's pattern decides
                        // where the arrived and consumption values appear.
                        mTxtArrived.setText(String.format(getString(R.string.store_arrived_format), storeModel.service_arrive));
                        mTxtConsume.setText(String.format(getString(R.string.consume_format), storeModel.service_consumption));

                        // Tabs are built only here, so a failed request leaves the pager empty.
                        setupData();
                    }
                });
    }

    @OnClick({R.id.linear_message, R.id.linear_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.linear_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.linear_more:
                if (mNearbyStoreGoodsResponse == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                // Before the goods request succeeds the response is null, so the tap does nothing.
                bundle.putString("KEY_1", mNearbyStoreGoodsResponse.store.store_id);
                // NearbyStoreMoreActivity reads this id back with getString on KEY_1. The id comes
                // from the response, not from the model passed in.
                startActivity(NearbyStoreMoreActivity.class, bundle);
                break;
        }
    }

    public void setupData() {
        // Goods is added first and evaluation second, which sets their tab order.
        ECPagerAdapter pagerAdapter = new ECPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(GoodsFragment.newInstance(), getString(R.string.goods));
        pagerAdapter.addFragment(EvaluateFragment.newInstance(), getString(R.string.comment));
        mViewPager.setAdapter(pagerAdapter);
        // The adapter is set before this call, so the tabs are built from the adapter's pages and
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Returns null until the goods request succeeds.
     */
    public NearbyStoreGoodsResponse nearbyStoreGoodsResponse() {
        return mNearbyStoreGoodsResponse;
    }
}
