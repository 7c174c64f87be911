/*
 * Sends money from the logged-in user to another username after checking that the recipient,
 * amount and payment password fields are filled in. onInit sets the heading and creates the wallet
 * service that onClick later uses, so onInit has to run before a transfer click. A transfer click
 * builds a parameter map with the user id, a signature, the recipient, the amount and the
 * password, and sends it through the Rx chain. The outcome is shown as a Snackbar, and the
 * subscription is tied to the activity's DESTROY event.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class TransferActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.edit_username)
    EditText editUsername;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_password)
    EditText editPassword;

    /**
     * Created in onInit and null until then, so a transfer click depends on onInit having already
     * run.
     */
    WalletService mWalletService;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_transfer;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.account_out);
        mWalletService = ApiService.createWalletService();
    }

    @OnClick({R.id.txt_forget, R.id.txt_transfer, R.id.image_back})
    void onClick(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.txt_forget) {
            startActivity(ChangePayPasswordActivity.class);
        } else if (view.getId() == R.id.txt_transfer) {
            // The username and amount are trimmed, so input made only of spaces counts as empty
            // and stops the transfer.
            String username = editUsername.getText().toString().trim();
            if (TextUtils.isEmpty(username)) {
                Snackbar.make(editUsername, R.string.username, Snackbar.LENGTH_SHORT).show();
                return;
            }
            String money = editMoney.getText().toString().trim();
            // The amount is only checked for being non-empty; it is sent as the raw string, for
            // example "12.50", with no numeric parsing here.
            if (TextUtils.isEmpty(money)) {
                Snackbar.make(editMoney, R.string.hint_input_money, Snackbar.LENGTH_SHORT).show();
                return;
            }
            // The password is not trimmed, so leading or trailing spaces are sent as part of it;
            // only an empty field is rejected.
            String password = editPassword.getText().toString();
            if (TextUtils.isEmpty(password)) {
                Snackbar.make(editPassword, R.string.hint_payment_password, Snackbar.LENGTH_SHORT).show();
                return;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", userId());
            // Request signature: md5 of the API action name plus the login token
            params.put("sign", Algorithm.md5("HomeMyaccounttransfer" + ValidateLogin.token(activity)));
            params.put("to_user", username);
            params.put("to_money", money);
            params.put("zf_pass", password);
            // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so these
            // callbacks stop touching its views after that.
            mWalletService.transfer(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(CommonModel.class))
                    .subscribe(new DialogObserver<CommonModel>(activity) {
                        @Override
                        public void onError(Throwable e) {
                            // super.onError runs first so the base observer's own error handling
                            // happens before the message is shown.
                            super.onError(e);
                            Snackbar.make(editPassword, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(CommonModel commonModel) {
                            // On success only a message is shown; the form keeps its values and
                            // the activity stays open.
                            Snackbar.make(editPassword, R.string.success, Snackbar.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
