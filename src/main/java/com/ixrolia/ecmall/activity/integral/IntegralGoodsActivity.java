/*
 * Shows goods from the integral service in a refreshable two-column grid and opens a detail screen
 * for the tapped item. onInit sets a fixed heading, builds the recycler config for
 * IntegralGoodsModel with IntegralGoodsViewHolder, sets up the views, starts the first request and
 * hides the message icon. onRefresh repeats the request. On success request stores the whole
 * response on the adapter and adds the goods rows, or shows the empty state. onItemClick passes
 * the tapped goods_id on to IntegralGoodsInfoActivity.
 */
package com.ixrolia.ecmall.activity.integral;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.model.integral.IntegralGoodsModel;
import com.ixrolia.ecmall.model.integral.IntegralGoodsResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.integral.IntegralService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class IntegralGoodsActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    IntegralService integralService;

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText("积 分 产 品 兑 换");
        integralService= ApiService.createIntegralService();
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // A GridLayoutManager with a span count of 2 places two items in each row.
        builder.bind(IntegralGoodsModel.class, IntegralGoodsViewHolder.class)
                .layoutManager(new GridLayoutManager(this, 2))
                .enableRefresh(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        request();
        findViewById(R.id.image_message).setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        request();
    }

    private void request(){
        if(mRefreshLayout!=null){
            mRefreshLayout.setRefreshing(true);
        }
        Map<String,String> sign=new HashMap<>();
        sign.put("user_id",userId());
        // The sign value is the MD5 of a fixed string for this request followed by the login
        // token; it is sent with user_id in the same map.
        sign.put("sign", Algorithm.md5("HomeMyintegralintegral_goods_list" + ValidateLogin.token(activity)));
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so no
        // callback reaches the adapter after that.
        integralService.integralGoods(sign)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
        .subscribe(new CommonObserver<IntegralGoodsResponse>() {
            @Override
            public void onComplete() {
                super.onComplete();
                if(mRefreshLayout!=null){
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNext(IntegralGoodsResponse response) {
                if(response.integral_goods_list!=null&&response.integral_goods_list.size()>0){
                    // The whole response is stored under COMMON_MODEL before addAll, so the field
                    // is already present when the new rows reach the adapter; when the list is
                    // null or empty, the field is left unchanged.
                    mAdapter.putField("COMMON_MODEL",response);
                    mAdapter.addAll(response.integral_goods_list);
                }else {
                    showEmpty(true);
                }
            }
            @Override
            public void onError(Throwable e) {
                // A snackbar is shown and the refresh indicator is stopped after an error.
                if(mRefreshLayout!=null){
                    // onComplete does not run after onError, so the spinner is stopped here as
                    // well.
                    mRefreshLayout.setRefreshing(false);
                }
                Snackbar.make(mRefreshLayout,e.getMessage(),Snackbar.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public void onItemClick(int position, View view) {
        // getItem may return other row types; only an IntegralGoodsModel opens the detail screen,
        // and any other item is ignored.
        Object item = mAdapter.getItem(position);
        if (item instanceof IntegralGoodsModel) {
            Bundle args = new Bundle();
            // The detail screen receives the goods id as a String under KEY_1.
            args.putString("KEY_1", ((IntegralGoodsModel) item).goods_id);
            startActivity(IntegralGoodsInfoActivity.class, args);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_integral_goods;
    }
    /**
     * Back closes the activity, the message area opens MessageActivity, and any other id does
     * nothing.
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
