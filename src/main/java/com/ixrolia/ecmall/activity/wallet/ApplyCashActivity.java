/*
 * Lets the user withdraw money to a saved account. It lists the accounts in a recycler of
 * BankViewHolder rows and sizes the list container to the number of rows. It submits the chosen
 * account together with an amount and a payment password. The chosen account id lives in the
 * adapter field "KEY_1": BankViewHolder writes it when a row's default button is tapped, and
 * onClick reads it at submit time. EventBus events from the rows and from AddBankActivity drive
 * editing, deleting and reloading. Each request carries the user id and an MD5 sign of an action
 * name plus the login token.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.event.DeleteBankEvent;
import com.ixrolia.ecmall.event.EditBankEvent;
import com.ixrolia.ecmall.event.UpdateBankEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.wallet.BankModel;
import com.ixrolia.ecmall.model.wallet.BankResponse;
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
import org.parceler.Parcels;

public class ApplyCashActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView txtHeading;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    /**
     * Created in _onCreate before the base setup runs, and used by the list, withdrawal and delete
     * requests.
     */
    WalletService walletService;
    /**
     * Pixel height of one list row, used by resolveSize to compute the container height.
     */
    private int dimension;
    /**
     * The container's own LayoutParams object; resolveSize changes its height and reassigns it.
     */
    private ViewGroup.LayoutParams layoutParams;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_apply_cash;
    }

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        walletService = ApiService.createWalletService();
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        txtHeading.setText(R.string.apply_cash);

        layoutParams = mFrameLayout.getLayoutParams();
        // getDimension returns a float in pixels, and the cast truncates any fraction.
        dimension = (int) getResources().getDimension(R.dimen.layout_height_80dp);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Maps each BankModel item to a BankViewHolder row; pull-to-refresh is off because the
        // list reloads only through queryBank.
        builder.bind(BankModel.class, BankViewHolder.class)
                .layoutManager(new LinearLayoutManager(this))
                .enableRefresh(false);

        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        queryBank();
    }

    /**
     * Fetches the user's accounts, appends them to the adapter with addAll, and then resizes the
     * container.
     */
    private void queryBank() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        params.put("sign", Algorithm.md5("HomeMyaccountbank_list" + ValidateLogin.token(activity)));

        walletService.banks(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(BankResponse.class))
                .subscribe(new DialogObserver<BankResponse>(activity) {
                    @Override
                    public void onNext(BankResponse model) {
                        // A null bank_list adds nothing, but the container is still resized to the
                        // current item count.
                        if (model.bank_list != null) {
                            mAdapter.addAll(model.bank_list);
                        }

                        resolveSize();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(txtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    // The list shows at most five rows before it scrolls
    private void resolveSize() {
        int size;
        if (mAdapter.getItemCount() > 5) {
            size = 5;
        } else {
            size = mAdapter.getItemCount();
        }
        // With 7 items, size is 5 and the height is 5 × dimension; with 3 items it is 3 ×
        // dimension; with 0 items the container collapses to 0.
        layoutParams.height = size * dimension;
        // Reassigning the params asks the layout to apply the new height.
        mFrameLayout.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.image_back, R.id.image_add_bank, R.id.txt_submit})
    void onClick(View v) {
        if (v.getId() == R.id.image_back) {
            finish();
        } else if (v.getId() == R.id.image_add_bank) {
            startActivity(AddBankActivity.class);
        } else if (v.getId() == R.id.txt_submit) {
            // Holds the id stored by the last tap on a row's default button; it stays empty until
            // a row has been chosen.
            String bank_id = (String) mAdapter.getField("KEY_1");
            if (TextUtils.isEmpty(bank_id)) {
                Snackbar.make(mRefreshLayout, R.string.select_bank_card, Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Inputs are checked in order (account, then amount, then password), and the first
            // missing one shows its message and stops the submit.
            String money = editMoney.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                Snackbar.make(mRefreshLayout, R.string.hint_withdraw_cash, Snackbar.LENGTH_SHORT).show();
                return;
            }
            String password = editPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Snackbar.make(mRefreshLayout, R.string.hint_payment_password, Snackbar.LENGTH_SHORT).show();
                return;
            }

            Map<String, String> params = new HashMap<>();
            params.put("user_id", userId());
            params.put("sign", Algorithm.md5("HomeMyaccountwithdrawals" + ValidateLogin.token(activity)));
            // The amount is sent as the trimmed text; no numeric check is done here.
            params.put("tx_money", money);
            params.put("zf_pass", password);
            params.put("bank_id", bank_id);

            walletService.withdrawals(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(CommonModel.class))
                    .subscribe(new DialogObserver<CommonModel>(activity) {
                        @Override
                        public void onNext(CommonModel model) {
                            // On success only a message is shown; the screen stays open and the
                            // inputs are kept.
                            Snackbar.make(mRefreshLayout, R.string.success, Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Triggered by the UpdateBankEvent that AddBankActivity posts after adding a card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBankEvent(UpdateBankEvent event) {
        queryBank();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editBankEvent(EditBankEvent event) {
        Bundle bundle = new Bundle();
        // The model is wrapped with Parceler under "KEY_1" for EditBankActivity to read.
        bundle.putParcelable("KEY_1", Parcels.wrap(event.model));
        startActivity(EditBankActivity.class, bundle);
    }

    /**
     * Triggered by a row's delete button; the event carries the model and the row's adapter
     * position from the time of the tap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteBankEvent(DeleteBankEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        params.put("sign", Algorithm.md5("HomeMyaccountbank_del" + ValidateLogin.token(activity)));
        params.put("bank_id", event.model.bank_id);

        walletService.deleteBank(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(CommonModel.class))
                .subscribe(new DialogObserver<CommonModel>(activity) {
                    @Override
                    public void onNext(CommonModel model) {
                        // The row is removed only after the server confirms, using the position
                        // captured at tap time, and the container is then resized.
                        mAdapter.remove(event.position);
                        resolveSize();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(txtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
