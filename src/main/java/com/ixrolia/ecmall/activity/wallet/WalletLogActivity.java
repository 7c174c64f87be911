/*
 * Lists the user's wallet transaction log in a recycler view and lets the user narrow it by log
 * type. onInit configures the list to show WalletLogModel rows through WalletLogViewHolder with
 * pull-to-refresh turned off, then loads page 1 with no type filter. The filter button opens
 * WalletLogFilterActivity. A WalletLogEvent received on the main thread through filterType runs
 * the same query with that event's key as the type. Each query result is added to the adapter, and
 * a response with no log list shows the empty state.
 */
package com.ixrolia.ecmall.activity.wallet;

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
import com.ixrolia.ecmall.event.WalletLogEvent;
import com.ixrolia.ecmall.model.wallet.WalletLogModel;
import com.ixrolia.ecmall.model.wallet.WalletLogResponse;
import com.ixrolia.ecmall.model.wallet.WalletResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletLogActivity extends BaseRecyclerActivity {

    @BindView(R.id.txt_heading)
    TextView txtHeading;

    /**
     * Created in _onCreate before super._onCreate is called, so it exists before the base creation
     * logic and any later query.
     */
    private WalletService walletService;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_wallet_log;
    }

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        walletService = ApiService.createWalletService();
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        txtHeading.setText(R.string.flow_log);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(WalletLogModel.class, WalletLogViewHolder.class)
                .enableRefresh(false)
                .layoutManager(new LinearLayoutManager(this));

        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();

        // A null event means no type filter, so queryLog leaves the type parameter out.
        queryLog(null);
    }

    /**
     * Used both for the first load and for each filter event; only page 1 is requested, and an
     * event built with key 3 sends type=3.
     */
    public void queryLog(WalletLogEvent event) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId());
        params.put("sign", Algorithm.md5("HomeMyaccountlog" + ValidateLogin.token(activity)));
        params.put("page", 1);
        // Filter by log type only when a filter event was given
        if (null != event) {
            params.put("type", event.key);
        }
        walletService.walletLog(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(WalletLogResponse.class))
                .subscribe(new DialogObserver<WalletLogResponse>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WalletLogResponse walletLogResponse) {
                        // A null list is shown as the empty state; a non-null list, even an empty
                        // one, is added to the adapter instead.
                        if (null != walletLogResponse.account_log_list) {
                            mAdapter.addAll(walletLogResponse.account_log_list);
                        } else {
                            showEmpty(true);
                        }
                    }
                });
    }

    @OnClick({R.id.txt_filter, R.id.image_back})
    void onFilter(View view) {
        if (view.getId() == R.id.txt_filter) {
            startActivity(WalletLogFilterActivity.class);
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    /**
     * Runs on the main thread because queryLog touches the adapter and views; EventBus delivers to
     * it only while this object is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void filterType(WalletLogEvent event) {
        queryLog(event);
    }
}
