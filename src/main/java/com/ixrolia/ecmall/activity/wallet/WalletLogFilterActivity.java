/*
 * Lets the user pick a wallet log type from a four-column grid and sends the choice back to the
 * log screen. onInit requests the list of types, fills the grid, then resizes the frame that holds
 * it to fit the rows. On confirm, the selected key is read from the adapter's KEY_1 field. If
 * nothing is selected, a Snackbar asks for a choice. Otherwise a WalletLogEvent carrying the key
 * is posted on the default EventBus and the activity finishes, so the log screen can rerun its
 * query with that type.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.event.WalletLogEvent;
import com.ixrolia.ecmall.model.wallet.FilterModel;
import com.ixrolia.ecmall.model.wallet.WalletFilterResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WalletLogFilterActivity extends BaseRecyclerActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;

    /**
     * Height of one grid row in pixels, read from the 40dp dimension; it is set in _onCreate so it
     * is ready before the type list arrives.
     */
    private int dimension;
    /**
     * The frame's own LayoutParams object, kept so onNext can change its height and assign it
     * back.
     */
    private ViewGroup.LayoutParams layoutParams;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wallet_log_filter;
    }

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // getDimension returns pixels as a float and the cast truncates it; for example, 40dp at
        // density 2.625 gives 105.
        dimension = (int) getResources().getDimension(R.dimen.layout_height_40dp);
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.filter);
        WalletService walletService = ApiService.createWalletService();
        layoutParams = mFrameLayout.getLayoutParams();
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(FilterModel.class, FilterViewHolder.class)
                .enableRefresh(false)
                .layoutManager(new GridLayoutManager(activity, 4));

        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();

        Map<String, Object> param = new HashMap<>();
        param.put("user_id", userId());
        param.put("sign", Algorithm.md5("HomeMyaccountaccount_type_list" + ValidateLogin.token(activity)));

        walletService.logType(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(WalletFilterResponse.class))
                .subscribe(new DialogObserver<WalletFilterResponse>(activity) {
                    @Override
                    public void onNext(WalletFilterResponse filterResponse) {
                        List<FilterModel> list = filterResponse.account_type_list;
                        if (null != list) {
                            mAdapter.addAll(list);
                        }
                        // Size the grid to its row count (4 per row), at most 5 rows
                        int line = (int) Math.ceil(mAdapter.getItemCount() / 4f);
                        if (line > 5) {
                            line = 5;
                        }
                        // Assigning the same object back through setLayoutParams makes the frame
                        // request a new layout with the changed height.
                        layoutParams.height = line * dimension;
                        mFrameLayout.setLayoutParams(layoutParams);
                    }
                });
    }

    @OnClick({R.id.txt_confirm, R.id.image_back})
    void onClick(View view) {
        if (view.getId() == R.id.txt_confirm) {
            // KEY_1 is expected to hold the chosen type as an Integer; null is treated as no
            // selection.
            Integer key = (Integer) mAdapter.getField("KEY_1");
            if (null == key) {
                Snackbar.make(mRefreshLayout, R.string.select_type, Snackbar.LENGTH_SHORT).show();
                return;
            }
            // The event is posted before finish, so the log screen receives the key and reloads
            // with it.
            EventBus.getDefault().post(new WalletLogEvent(key));
            finish();
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }
}
