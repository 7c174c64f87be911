/*
 * Collects an account and password, checks them locally and sends them to the user service's login
 * call; on success it saves the returned user details, posts a login event and closes the host
 * activity. The login button and the password field's keyboard action both go through
 * attemptLogin, which calls toLogin only when both checks pass. The bottom links open registration
 * or the password reset screen. A loading dialog covers the request until a result or error
 * arrives.
 */
package com.ixrolia.ecmall.activity.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.mine.UpdatePasswordActivity;
import com.ixrolia.ecmall.activity.register.RegisterActivity;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.login.LoginResponse;
import com.ixrolia.ecmall.model.mine.MineLoginEvent;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.ECLog;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.ClearEditText;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RockyLoginFragment extends BaseFragment {

    @BindView(R.id.account)
    ClearEditText mEditAccount;

    @BindView(R.id.password)
    ClearEditText mEditPassword;

    @BindView(R.id.base_bottom_lift)
    TextView mBottomLift;

    @BindView(R.id.base_bottom_right)
    TextView mBottomRight;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBottomLift.setText(getString(R.string.register_for_phone));
        mBottomRight.setText(getString(R.string.find_password));
        // Lets the keyboard submit the form without tapping the login button.
        mEditPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Accepts an action id equal to R.id.login or IME_NULL, which is what Enter on a
                // hardware keyboard sends; returning true consumes the event.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * All three views share this handler, which branches on the clicked view's id.
     */
    @OnClick({R.id.login, R.id.base_bottom_lift, R.id.base_bottom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                attemptLogin();
                break;
            case R.id.base_bottom_lift:
                startActivity(RegisterActivity.class);
                break;
            case R.id.base_bottom_right:
                // Password reset needs the account, so an empty field shows a toast and stops;
                // otherwise the text is passed on under the "phone" key.
                if (TextUtils.isEmpty(mEditAccount.getText().toString())) {
                    Toast.makeText(activity, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("phone", mEditAccount.getText().toString());
                startActivity(UpdatePasswordActivity.class, bundle);
                break;
        }
    }
    /**
     * Each failed check shakes the offending field, focuses it and shows a toast.
     */
    private void attemptLogin() {
        // Reset errors.
        mEditAccount.setError(null);
        mEditPassword.setError(null);

        // Store values at the time of the login attempt.
        String account = mEditAccount.getText().toString();
        String password = mEditPassword.getText().toString();

        // Reject a missing or too short password.
        if (StringUtils.isEmpty(password) || !StringUtils.isPasswordValid(password)) {
            // The password is checked first, so when both fields are bad only the password error
            // appears.
            mEditPassword.setShakeAnimation();
            mEditPassword.requestFocus();
            showShortToast(R.string.error_invalid_password);
            return;
        }

        // Check that an account was entered.
        if (TextUtils.isEmpty(account)) {
            mEditAccount.setShakeAnimation();
            mEditAccount.requestFocus();
            showShortToast(R.string.error_field_required);
        } else {
            // Reached only with a non-empty account and a password that passed isPasswordValid.
            toLogin(account, password);
        }
    }

    /**
     * Sends the credentials as a map with the keys user_name and password.
     */
    private void toLogin(String userName,String password){
        UserService userService = ApiService.createUserService();
        Map<String,String> paramsMap = new HashMap<>();
        paramsMap.put("user_name",userName);
        paramsMap.put("password",password);
        // bindUntilEvent ends the stream when the fragment is destroyed; the scheduler and result
        // transformers are applied after it.
        userService.login(paramsMap)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<LoginResponse>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is shown on subscription and dismissed in onNext, onError and
                        // onComplete, so it closes however the request ends.
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        LoadDialog.dismiss(activity);
                        LoginModel login = response.user_info;
                        // The name, id and token are saved through SPUtils under userName, userId
                        // and token; the id is then read back and logged.
                        SPUtils.putString(getContext(),"userName",login.getUser_name());
                        SPUtils.putString(getContext(),"userId",login.getUser_id());
                        SPUtils.putString(getContext(),"token",login.getToken());
                        ECLog.d(SPUtils.getString(activity,"userId"));
                        SPUtils.putString(activity, "app_title", login.getS_name());
                        ToastUtils.showShortToast(activity, R.string.login_success);
                        // The event is posted before finishing, so subscribers learn of the login;
                        // finishing the activity also closes this fragment.
                        EventBus.getDefault().post(new MineLoginEvent(true));
                        activity.finish();
                    }
                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }

                });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_login;
    }
}
