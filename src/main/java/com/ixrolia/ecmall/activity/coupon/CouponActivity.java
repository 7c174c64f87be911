/*
 * Shows the signed-in user's own coupons in a linear list with pull-to-refresh disabled. onInit
 * builds a RecyclerConfig that binds CouponModel rows to CouponViewHolder, sets up the refresh
 * layout and recycler view, and then requests the coupon list through CouponService, signed with
 * an MD5 of fixed strings plus the login token. The request is bound to the activity's DESTROY
 * event; a returned list is added to the adapter with the whole response stored under
 * COMMON_MODEL, and a missing list shows the empty state.
 */
package com.ixrolia.ecmall.activity.coupon;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.coupon.CouponModel;
import com.ixrolia.ecmall.model.coupon.CouponResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.coupon.CouponService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * 优惠券
 */

public class CouponActivity extends BaseRecyclerActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    private CouponService couponService;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon;
    }


    @Override
    protected void onInit() {
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(CouponModel.class, CouponViewHolder.class).layoutManager(new LinearLayoutManager(this)).enableRefresh(false);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        mTxtHeading.setText(R.string.my_coupon);
        couponService = ApiService.createCouponService();
        Map<String, String> param = new HashMap<>();
        param.put("user_id", userId());
        // The sign is the MD5 of the two fixed strings joined with the login token, so it changes
        // whenever the token changes.
        param.put("sign", Algorithm.md5("HomeMycoupon" + "get_coupon_list" + ValidateLogin.token(activity)));
        couponService.coupons(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers()).compose(handleResult()).subscribe(new CommonObserver<CouponResponse>() {
            @Override
            public void onNext(CouponResponse couponResponse) {
                if (couponResponse.coupon_list != null) {
                    // The whole response is stored on the adapter before the rows are added.
                    mAdapter.putField("COMMON_MODEL", couponResponse);
                    mAdapter.addAll(couponResponse.coupon_list);
                } else {
                    showEmpty(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors only show a short Snackbar anchored to the refresh layout; the list is
                // left as it was.
                Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Only the back button is wired here, and it closes the screen.
     */
    @OnClick({R.id.image_back})
    public void click(View view) {
        final int id = view.getId();
        if (id == R.id.image_back) {
            finish();
        }
    }
}
