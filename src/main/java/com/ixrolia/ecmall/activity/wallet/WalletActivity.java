/*
 * Shows the user's wallet balance, frozen amount and points, and acts as a menu to the wallet's
 * other screens. onInit creates the wallet service, and onStart uses it to request the wallet
 * summary each time the activity becomes visible, so coming back from a transfer or recharge
 * screen triggers a fresh request. The response fills the three text views, and errors appear as a
 * Snackbar anchored on the heading. onClick maps each menu row id to the screen it opens, and the
 * back button finishes the activity.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.model.wallet.WalletResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class WalletActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.txt_balance)
    TextView txtBalance;
    @BindView(R.id.txt_frozen_money)
    TextView txtFrozenMoney;
    @BindView(R.id.txt_integral)
    TextView txtIntegral;

    /**
     * Set in onInit; onStart's request needs it, so it must be set by the time onStart runs.
     */
    WalletService walletService;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.my_wallet_balance);
        walletService = ApiService.createWalletService();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId());
        // Same signing scheme as the other wallet requests, md5 of the action name joined with the
        // login token, here for the summary action.
        params.put("sign", Algorithm.md5("HomeMyaccountindex" + ValidateLogin.token(activity)));
        walletService.walletIndex(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(WalletResponse.class))
                .subscribe(new CommonObserver<WalletResponse>() {
                    @Override
                    public void onNext(WalletResponse walletResponse) {
                        // If info is missing, the three views keep whatever they showed before and
                        // no error is shown.
                        if (null != walletResponse.info) {
                            txtBalance.setText(walletResponse.info.money);
                            txtFrozenMoney.setText(walletResponse.info.money_dj);
                            txtIntegral.setText(walletResponse.info.integral);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown directly; this observer's base onError is not
                        // called.
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.linear_log, R.id.linear_recharge, R.id.linear_out,
            R.id.linear_password, R.id.linear_cash, R.id.image_back})
    void onClick(View view) {
        // Each menu row opens exactly one screen; a clicked view whose id is not listed here does
        // nothing.
        if (view.getId() == R.id.linear_log) {
            startActivity(WalletLogActivity.class);
        } else if (view.getId() == R.id.linear_recharge) {
            startActivity(OnlineRechargeActivity.class);
        } else if (view.getId() == R.id.linear_out) {
            startActivity(TransferActivity.class);
        } else if (view.getId() == R.id.linear_password) {
            startActivity(ChangePayPasswordActivity.class);
        } else if (view.getId() == R.id.linear_cash) {
            startActivity(ApplyCashActivity.class);
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }
}
