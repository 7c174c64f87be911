/*
 * Lists the coupons one store offers and hands the one the user taps back to the calling screen.
 * _onCreate reads the store id from the KEY_1 extra and returns false without calling the base
 * when extras or the id are missing; otherwise it creates the coupon service before the base
 * setup. onInit configures a non-refreshing list of ReceiveViewHolder rows, then requests that
 * store's coupons with a dialog-showing observer bound to the DESTROY event. A tap wraps the
 * chosen CouponModel with Parceler under KEY_1, sets RESULT_OK and finishes.
 */
package com.ixrolia.ecmall.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.coupon.CouponModel;
import com.ixrolia.ecmall.model.coupon.CouponResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.coupon.CouponService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

/**
 * 领取优惠券
 */

public class ReceiveCouponActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    private String mStoreId;
    private CouponService couponService;

    @Override
    protected int getContentLayout() {
        return R.layout.base_toolbar_layout;
    }

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle data = getIntent().getExtras();
        if (data == null) {
            return false;
        }
        // Defaults to an empty string so a missing key falls into the isEmpty check below.
        mStoreId = data.getString("KEY_1", "");
        if (TextUtils.isEmpty(mStoreId)) {
            return false;
        }
        // Created only after the store id has been checked.
        couponService = ApiService.createCouponService();
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.store_coupon);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(CouponModel.class, ReceiveViewHolder.class).layoutManager(new LinearLayoutManager(this)).enableRefresh(false);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId());
        // Signed with a different fixed prefix than the user's own coupon list, plus the login
        // token; store_id goes in unsigned.
        param.put("sign", Algorithm.md5("HomeOrder" + "get_coupon_list" + ValidateLogin.token(activity)));
        param.put("store_id", mStoreId);
        couponService.storeCoupons(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).compose(handleResult(CouponResponse.class)).subscribe(new DialogObserver<CouponResponse>(activity) {
            @Override
            public void onError(Throwable e) {
                // The dialog observer's own error handling runs first, then the message is shown
                // in a Snackbar.
                super.onError(e);
                Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(CouponResponse couponResponse) {
                if (couponResponse.coupon_list != null) {
                    mAdapter.addAll(couponResponse.coupon_list);
                } else {
                    showEmpty(true);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        // Items that are not a CouponModel are ignored and the screen stays open.
        Object object = mAdapter.getItem(position);
        if (object instanceof CouponModel) {
            CouponModel model = (CouponModel) object;
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The caller has to unwrap KEY_1 with Parcels.unwrap to get the CouponModel back.
            bundle.putParcelable("KEY_1", Parcels.wrap(model));
            data.putExtras(bundle);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
