/*
 * Screen for resetting the wallet payment password in two steps. The txt_code button asks the
 * wallet service to send an SMS code and keeps the msg_sign the server returns. txt_submit then
 * checks the code and both password fields and posts them with that stored sign. Both requests
 * carry user_id and an MD5 sign built from an action string plus the login token, are dropped when
 * the activity is destroyed, and show errors in a Snackbar. Only a successful password change
 * closes the screen.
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
import com.ixrolia.ecmall.model.wallet.MessageResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class ChangePayPasswordActivity extends BaseToolbarActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.edit_password_confirm)
    EditText editPasswordConfirm;

    WalletService mWalletService;
    /**
     * Holds the sign from the last successful SMS request. It stays empty until then, and submit
     * refuses to run while it is empty, so the code must be requested first; a later SMS request
     * overwrites it.
     */
    private String mMessageSign = "";

    @Override
    protected int getContentLayout() {
        return R.layout.activity_change_pay_password;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.change_pay_password);

        // The service is created here, so onClick depends on onInit having run first.
        mWalletService = ApiService.createWalletService();
    }

    @OnClick({R.id.image_back, R.id.txt_code, R.id.txt_submit})
    void onClick(View view) {
        // These base params are built for all three buttons; the back branch does not use them.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());

        if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.txt_code) {
            // The action string comes before the token, so a token of abc hashes the action string
            // followed by abc. The submit branch uses a different action string with the same
            // token.
            String sign = Algorithm.md5("HomeMyaccountsend_message_change" + ValidateLogin.token(activity));
            params.put("sign", sign);
            mWalletService.message(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(MessageResponse.class))
                    .subscribe(new DialogObserver<MessageResponse>(activity) {
                        @Override
                        public void onNext(MessageResponse response) {
                            Snackbar.make(mTxtHeading, R.string.success, Snackbar.LENGTH_SHORT).show();
                            // Saved for the submit branch, which sends it as mobile_sign.
                            mMessageSign = response.msg_sign;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                    });
        } else if (view.getId() == R.id.txt_submit) {
            // This runs before any field check, so a skipped SMS step is reported first.
            if (TextUtils.isEmpty(mMessageSign)) {
                Snackbar.make(editPasswordConfirm, "请先获取短信验证码", Snackbar.LENGTH_SHORT).show();
                return;
            }

            String sign = Algorithm.md5("HomeMyaccountzf_pass_eidt" + ValidateLogin.token(activity));
            params.put("sign", sign);

            // Unlike the two password fields, the code is not trimmed, so spaces around it are
            // sent as typed.
            String code = editCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                Snackbar.make(editCode, R.string.register_sms_code_hint, Snackbar.LENGTH_SHORT).show();
                return;
            }

            String password = editPassword.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Snackbar.make(editPassword, R.string.passwork_hint, Snackbar.LENGTH_SHORT).show();
                return;
            }

            String passwordConfirm = editPasswordConfirm.getText().toString().trim();

            if (TextUtils.isEmpty(passwordConfirm)) {
                Snackbar.make(editPasswordConfirm, R.string.passwork_input_hint, Snackbar.LENGTH_SHORT).show();
                return;
            }

            // The comparison uses the trimmed values, so " 123 " and "123" count as equal.
            if (!password.equals(passwordConfirm)) {
                Snackbar.make(editPasswordConfirm, R.string.differ_password, Snackbar.LENGTH_SHORT).show();
                return;
            }

            params.put("msg_code", code);
            params.put("mobile_sign", mMessageSign);
            // Either field could be sent, because both are equal at this point.
            params.put("password", passwordConfirm);

            // The result is decoded as CommonModel, the type the observer reads.
            mWalletService.changePassword(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(handleResult(CommonModel.class))
                    .subscribe(new DialogObserver<CommonModel>(activity) {
                        @Override
                        public void onNext(CommonModel commonModel) {
                            Snackbar.make(mTxtHeading, R.string.success, Snackbar.LENGTH_SHORT).show();
                            // The screen closes only after the server accepts the change; on error
                            // it stays open so the user can retry.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
