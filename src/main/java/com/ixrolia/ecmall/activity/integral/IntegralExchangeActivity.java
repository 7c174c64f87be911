/*
 * Lists entries fetched from the integral exchange service in a refreshable vertical list. onInit
 * sets the heading, creates the service, hides the message icon, configures the recycler to render
 * IntegralExchangeModel rows with IntegralExchangeViewHolder, and starts the first request. Each
 * pull-to-refresh calls request again. On success request hands the log list to the shared
 * adapter, or shows the empty state when there is nothing to show. The back arrow and the message
 * area are both routed through newsClick.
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
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.model.integral.IntegralExchangeModel;
import com.ixrolia.ecmall.model.integral.IntegralExchangeResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.integral.IntegralService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class IntegralExchangeActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    IntegralService integralService;
    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.integral_exchange);
        integralService= ApiService.createIntegralService();
        findViewById(R.id.image_message).setVisibility(View.GONE);
        // IntegralExchangeModel rows are bound to IntegralExchangeViewHolder in a vertical
        // LinearLayoutManager, with refresh enabled so onRefresh can fire; the config is passed to
        // buildConfig before the two setup calls that follow it.
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(IntegralExchangeModel.class, IntegralExchangeViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(true);
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        // The first load happens here; after this, request is called only from onRefresh.
        request();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        request();
    }

    /**
     * Fetches the exchange log; the refresh spinner is turned on here and cleared in
     * onComplete or onError.
     */
    private void request(){
        if(mRefreshLayout!=null){
            mRefreshLayout.setRefreshing(true);
        }
        // The sign value is the MD5 of a fixed string for this request followed by the current
        // login token, so it changes whenever the token does; user_id travels in the same map.
        Map<String,String> sign=new HashMap<>();
        sign.put("user_id",userId());
        sign.put("sign", Algorithm.md5("HomeMyintegralintegral_goods_log_list" + ValidateLogin.token(activity)));
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so a
        // late response does not reach the adapter or views after that.
        integralService.integralExchange(sign)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<IntegralExchangeResponse>() {
                    @Override
                    public void onNext(IntegralExchangeResponse response) {
                        // A null list and an empty list are handled the same way: the adapter is
                        // not touched and the empty state is requested.
                        if(response.integral_goods_log_list!=null&&response.integral_goods_log_list.size()>0){
                            // addAll replaces the rows, so a refresh shows the new list only.
                            mAdapter.addAll(response.integral_goods_log_list);
                        }else {
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if(mRefreshLayout!=null){
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors stop the spinner here, because onComplete is not called after
                        // onError.
                        if(mRefreshLayout!=null){
                            mRefreshLayout.setRefreshing(false);
                        }
                        // The error's message is shown in a short Snackbar anchored to the refresh
                        // layout.
                        Snackbar.make(mRefreshLayout,e.getMessage(),Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_integral_exchange;
    }

    /**
     * Both ids share this handler: back closes the activity, the message area opens
     * MessageActivity, and any other id falls through to default and does nothing.
     */
    @OnClick({R.id.linear_message, R.id.image_back})
    public void newsClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.linear_message:
                startActivity(MessageActivity.class);
                break;
            default:
                break;
        }
    }
}
