/*
 * Lists the coupons a store offers and lets the user claim one. _onCreate reads the store id from
 * the intent extras, and onInit sets up the list and fetches the coupons for that store. The take
 * button on each row posts a CouponEvent, which takeCoupon receives on the main thread and turns
 * into a claim request. Successes and errors are shown in a Snackbar over the list.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.event.CouponEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.coupon.CouponModel;
import com.ixrolia.ecmall.model.coupon.CouponResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreCouponActivity extends BaseRecyclerActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    /**
     * Created first in _onCreate, so it already exists when onInit and takeCoupon use it.
     */
    StoreService storeService;

    String mStoreId;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        storeService = ApiService.createStoreService();
        Bundle bundle = getIntent().getExtras();
        // With no extras, the method returns false without calling the base _onCreate.
        if (bundle == null) return false;

        // A missing "KEY_1" gives an empty store id rather than null, so the request is still
        // sent, with an empty store_id.
        mStoreId = bundle.getString("KEY_1", "");

        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.coupon);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        RecyclerConfig config = builder.bind(CouponModel.class,StoreCouponViewHolder.class)
                .enableRefresh(false)
                .layoutManager(new LinearLayoutManager(this))
                .build();

        buildConfig(config);
        // The config must be built and passed in before the refresh layout and the recycler view
        // are set up from it.
        setupRefreshLayout();
        setupRecyclerView();

        Map<String,Object> options = new HashMap<>();
        options.put("store_id",mStoreId);

        // The list request is tied to the activity's DESTROY event, so a response that arrives
        // after the activity is destroyed is not delivered.
        storeService.coupon(options)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<CouponResponse>applySchedulers())
                .compose(this.<CouponResponse>handleResult())
                .subscribe(new CommonObserver<CouponResponse>(){
                    @Override
                    public void onNext(CouponResponse response) {
                        // A null coupon list shows the empty view; a non-null list replaces the
                        // adapter's rows as it is.
                        if(response.coupon_list != null){
                            mAdapter.addAll(response.coupon_list);
                        }else{
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(mRefreshLayout,e.getMessage(),Snackbar.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Runs on the main thread whichever thread posted the event, which lets the Snackbar and the
     * adapter's host views be used directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeCoupon(CouponEvent event){
        Map<String,Object> options = new HashMap<>();
        options.put("user_id",userId());
        // The sign is the MD5 of a fixed text followed by the current login token, so its value
        // changes whenever the token does.
        options.put("sign", Algorithm.md5("HomeMycouponadd_coupon"+ ValidateLogin.token(activity)));
        // The coupon to claim is the model that the tapped row carried in its event.
        options.put("coupon_id",event.model.coupon_id);
        storeService.takeCoupon(options)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(this.<CommonModel>applySchedulers())
                .compose(this.<CommonModel>handleResult(CommonModel.class))
                .subscribe(new DialogObserver<CommonModel>(activity) {
                    @Override
                    public void onNext(CommonModel model) {
                        Snackbar.make(mRefreshLayout,R.string.success_take_coupon,Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so the observer's own error handling happens
                        // before the message is shown.
                        super.onError(e);
                        Snackbar.make(mRefreshLayout,e.getMessage(),Snackbar.LENGTH_SHORT).show();
                    }
                });

    }

    @OnClick({R.id.linear_message,R.id.image_back})
    void onClick(View v){
        // Any id other than back or message falls through and does nothing.
        switch (v.getId()){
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
        return R.layout.activity_store_coupon;
    }
}
