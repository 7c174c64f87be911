/*
 * Lists the user's integral log entries with pull-to-refresh and an optional type filter. onInit
 * configures the recycler to render IntegralLogModel items with IntegralLogViewHolder in a
 * vertical list. It creates the service and loads the unfiltered list. query shows the refresh
 * spinner and posts a signed request, adding integral_type only when a filter event is given. The
 * spinner is stopped on completion or error. A refresh reloads without a filter, while an
 * IntegralLogEvent delivered through filterEvent reloads with that event's key.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.event.IntegralLogEvent;
import com.ixrolia.ecmall.model.integral.IntegralLogModel;
import com.ixrolia.ecmall.model.integral.IntegralLogResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.integral.IntegralService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralDetailActivity extends BaseRecyclerActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    /**
     * Assigned in onInit before the first query, which depends on it.
     */
    private IntegralService service;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.integral_detail);

        // Refresh is enabled here so the base class can route pull gestures to onRefresh.
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(IntegralLogModel.class, IntegralLogViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();

        service = ApiService.createIntegralService();
        // A null event means the request carries no integral_type.
        query(null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-to-refresh drops any active filter. After filtering, a pull reloads all types.
        query(null);
    }

    /**
     * Shared by the first load, refresh and filter events; each call sends a new request.
     */
    private void query(IntegralLogEvent event) {
        // The refresh layout may be absent, so the spinner is toggled only when it exists.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        // The signature is the MD5 of this route string joined with the login token.
        String sign = "Home" + "My" + "integral" + "integral_log_list";
        map.put("sign", Algorithm.md5(sign + ValidateLogin.token(activity)));
        if (event != null) {
            // event.key becomes the integral_type parameter.
            map.put("integral_type", event.key);
        }
        // The call is bound to DESTROY so results arriving after the activity ends are dropped.
        service.integralDetail(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<IntegralLogResponse>(activity) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        // mRefreshLayout is not null-checked for the Snackbar, unlike its other uses.
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(IntegralLogResponse response) {
                        // A null or empty list shows the empty state; otherwise the rows replace
                        // the ones shown and the list shows again.
                        if (response.integral_log_list != null && response.integral_log_list.size() > 0) {
                            mAdapter.addAll(response.integral_log_list);
                            showEmpty(false);
                        } else {
                            showEmpty(true);
                        }
                    }
                });
    }

    @OnClick({R.id.image_back, R.id.txt_filter})
    public void newsClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.txt_filter:
                // Opens the filter screen; filterEvent handles an IntegralLogEvent when one is
                // posted to this activity.
                startActivity(IntegralFilterActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread, so query can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterEvent(IntegralLogEvent event) {
        query(event);
    }
}
