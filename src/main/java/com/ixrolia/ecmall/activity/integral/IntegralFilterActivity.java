/*
 * Loads a list of filter types from the integral service into a recycler using FilterViewHolder
 * and RockyFlowLayoutManager, and reports the chosen type to other screens. _onCreate prepares the
 * service and a row height, and onInit configures a non-refreshing recycler and requests the type
 * list through a DialogObserver. When the list arrives, the frame is resized to fit it. On
 * confirm, the value the adapter holds under KEY_1 is posted as an IntegralLogEvent on the default
 * EventBus and the screen closes; without a value, a Snackbar asks for a selection.
 */
package com.ixrolia.ecmall.activity.integral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.wallet.FilterViewHolder;
import com.ixrolia.ecmall.event.IntegralLogEvent;
import com.ixrolia.ecmall.flowlayout.RockyFlowLayoutManager;
import com.ixrolia.ecmall.flowlayout.RockyItemDecoration;
import com.ixrolia.ecmall.model.integral.IntegralFilterResponse;
import com.ixrolia.ecmall.model.wallet.FilterModel;
import com.ixrolia.ecmall.model.wallet.WalletFilterResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.integral.IntegralService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IntegralFilterActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    private IntegralService mIntegralService;
    /**
     * Height in pixels of one row of filter items, read from a dimension resource and truncated to
     * int.
     */
    private int dimension;
    /**
     * The frame's own LayoutParams, kept so that its height can be set once the type list has
     * arrived.
     */
    private ViewGroup.LayoutParams layoutParams;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields are assigned before the base creation step, since onInit and its response
        // callback read them.
        mIntegralService = ApiService.createIntegralService();
        dimension = (int) getResources().getDimension(R.dimen.layout_height_40dp);
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.filter);
        layoutParams = mFrameLayout.getLayoutParams();
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // enableRefresh(false) means there is no pull-to-refresh: the type list is loaded once,
        // here in onInit.
        builder.bind(FilterModel.class, FilterViewHolder.class)
                .enableRefresh(false)
                .layoutManager(new RockyFlowLayoutManager())
                .decoration(new RockyItemDecoration(15));

        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();

        Map<String, String> sign = new HashMap<>();
        sign.put("user_id", userId());
        // The sign value is the MD5 of a fixed string for this request followed by the login
        // token.
        sign.put("sign", Algorithm.md5("HomeMyintegralintegral_type_list" + ValidateLogin.token(activity)));
        mIntegralService.type(sign)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(IntegralFilterResponse.class))
                .subscribe(new DialogObserver<IntegralFilterResponse>(activity) {
                    @Override
                    public void onNext(IntegralFilterResponse response) {
                        List<FilterModel> list = response.integral_type_list;
                        if (list != null) mAdapter.addAll(list);
                        // Height grows by one row for every four items, up to five rows. For
                        // example, 9 items give ceil(9/4f)=3, so the height is 3×dimension; 0
                        // items give a height of 0; 30 items give 8, which is capped to 5. The
                        // count includes any rows already in the adapter, even when list is null.
                        int page = (int) Math.ceil(mAdapter.getItemCount() / 4f);
                        if (page > 5) page = 5;
                        layoutParams.height = dimension * page;
                        mFrameLayout.setLayoutParams(layoutParams);
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wallet_log_filter;
    }

    @OnClick({R.id.txt_confirm, R.id.image_back})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.txt_confirm:
                // The selection is read from the adapter's KEY_1 field rather than from a view, so
                // whatever sets that field decides which value gets posted.
                Integer integer = (Integer) mAdapter.getField("KEY_1");
                if (integer == null) {
                    Snackbar.make(mRefreshLayout, R.string.select_type, Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // The event is posted before finish, so subscribers to IntegralLogEvent receive
                // the chosen value while this screen closes.
                EventBus.getDefault().post(new IntegralLogEvent(integer));
                finish();
                break;
        }
    }
}
