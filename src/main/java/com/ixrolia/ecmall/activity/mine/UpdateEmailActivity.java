/*
 * A screen for changing the account email. It checks the password and new email fields, sends them
 * to the user-management service along with the user id and a signature, and closes on success.
 * onInit creates the service and sets the title, and the commit button, wired by the generated
 * binding, calls toCommit. A loading dialog is shown on subscribe and dismissed by whichever of
 * success, error or completion arrives.
 */
package com.ixrolia.ecmall.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserManageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class UpdateEmailActivity extends BaseToolbarActivity {

    @BindView(R.id.base_top_content)
    TextView mTitle;
    @BindView(R.id.modify_email_password_ev)
    EditText mPasswordEv;
    @BindView(R.id.modify_email_ev)
    EditText mEmailEv;

    /**
     * Null until onInit runs, so toCommit relies on onInit having been called first.
     */
    private UserManageService mUserManageService=null;
    @OnClick({R.id.modify_email_commit })
    public void onClick(View v) {
        // Only the commit id is bound, so any other view reaching this method does nothing.
        if (v.getId() == R.id.modify_email_commit) {
            toCommit();
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        mUserManageService= ApiService.createUserManageService();
        mTitle.setText(getString(R.string.user_modify_email));
    }


    private void toCommit() {
        String password=mPasswordEv.getText().toString();
        String email=mEmailEv.getText().toString();
        // The password is checked first. On a failure, focus moves to the failing field and only
        // its message is shown, so a bad email is reported only once the password passes.
        if (StringUtils.isEmpty(password) || !StringUtils.isPasswordValid(password)) {
            mPasswordEv.requestFocus();
            showShortToast(R.string.error_invalid_password);
        } else if (StringUtils.isEmpty(email) || !StringUtils.isEmail(email)) {
            mEmailEv.requestFocus();
            showShortToast(R.string.modify_email_err);
        } else {

            Map params = new HashMap<>();
            params.put("orig_password", password);
            params.put("email", email);
            params.put("user_id", userId());
            // The sign is the MD5 of a fixed action string followed by the current login token, so
            // it changes whenever the token changes.
            params.put("sign", Algorithm.md5("HomeUseremail_edit" + ValidateLogin.token(activity)));
            // bindUntilEvent(DESTROY) ends the request when the activity is destroyed, so the
            // callbacks below do not run on a destroyed screen.
            mUserManageService.emailEdit(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers()).compose(handleResult())
                    .subscribe(new CommonObserver<String>() {

                        @Override
                        public void onComplete() {
                            LoadDialog.dismiss(UpdateEmailActivity.this);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // The dialog appears on subscription, before the request is made.
                            LoadDialog.show(activity);
                        }

                        @Override
                        public void onNext(String response) {
                            // On success, a toast confirms the change and the screen closes.
                            LoadDialog.dismiss(UpdateEmailActivity.this);
                            showShortToast(R.string.base_commit_success);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LoadDialog.dismiss(UpdateEmailActivity.this);
                            // The error's own message is shown, and the screen stays open so the
                            // user can retry.
                            ToastUtils.showShortToast(UpdateEmailActivity.this, e.getMessage());
                        }
                    });


        }
    }

    @Override
    protected int getContentLayout() {
        // This layout must contain the ids bound above and the commit button.
        return R.layout.activity_update_emal;
    }
}
