/*
 * Second step of phone registration. It takes the phone number, SMS code and mobile sign from its
 * intent extras, asks for a password and its confirmation, and sends all five values to the
 * register call. On success it saves the returned user name, id and token to shared preferences
 * and posts a FinishModel event so the earlier registration screen closes. Then it finishes
 * itself.
 */
package com.ixrolia.ecmall.activity.register;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.model.finishActivity.FinishModel;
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

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RegisPassActivity extends BaseToolbarActivity {

    @BindView(R.id.base_top_content)
    TextView mTitle;
    @BindView(R.id.base_password_edit)
    ClearEditText mEditPassword;//密码
    @BindView(R.id.base_password_input_edit)
    ClearEditText mEditInputPassword;//确认密码
    /**
     * Filled once in getintent from the extras phone_mob, msg_code and msg_sign; they are sent
     * back unchanged with the password.
     */
    private String mPhone = "";
    private String mCode = "";
    private String mSign = "";


    @Override
    protected void onInit() {
        super.onInit();
        getintent();
        mTitle.setText("" + getString(R.string.passwork_title));
    }

    /**
     * Must run before any submit, because toCommitRigister reads these three fields to build the
     * request.
     */
    private void getintent() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra("phone_mob");
        mCode = intent.getStringExtra("msg_code");
        mSign = intent.getStringExtra("msg_sign");
    }

    /**
     * The back arrow and the submit button both reach here through the binding's click listeners,
     * and the view id decides the action.
     */
    @OnClick({R.id.image_back, R.id.base_password_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_password_submit:
                toCommitRigister();
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * Stops at the first field that fails a check, focuses and shakes it, and shows the same error
     * toast; no request is made unless both passwords are non-empty and pass
     * StringUtils.isPasswordValid.
     */
    private void toCommitRigister() {
        String password = mEditPassword.getText().toString();
        String inputPassword = mEditInputPassword.getText().toString();
        if (StringUtils.isEmpty(password)) {
            mEditPassword.requestFocus();
            mEditPassword.setShakeAnimation();
            showShortToast(R.string.error_password_null);
            return;
        }
        if (!StringUtils.isPasswordValid(password)) {
            mEditPassword.requestFocus();
            mEditPassword.setShakeAnimation();
            showShortToast(R.string.error_password_null);
            return;
        }
        if (StringUtils.isEmpty(inputPassword) || !StringUtils.isPasswordValid(inputPassword)) {
            mEditInputPassword.requestFocus();
            mEditInputPassword.setShakeAnimation();
            showShortToast(R.string.error_password_null);
            return;
        }
        LoadDialog.show(RegisPassActivity.this);
        UserService userService = ApiService.createUserService();
        // The form holds the three values from the previous screen plus both typed passwords,
        // under the keys the register call receives.
        Map<String, String> body = new HashMap<>();
        body.put("phone_mob", "" + mPhone);
        body.put("msg_sign", "" + mSign);
        body.put("msg_code", "" + mCode);
        body.put("password", "" + password);
        body.put("password_confirm", "" + inputPassword);
        userService.register(body)
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<LoginResponse>() {
                    // The loading dialog is shown when the request is subscribed and dismissed
                    // when it completes.
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        // Saving name, id and token under these keys leaves the user signed in as
                        // soon as registration succeeds.
                        LoginModel loginModel = response.user_info;

                        SPUtils.putString(activity, "userName", loginModel.getUser_name());
                        SPUtils.putString(activity, "userId", loginModel.getUser_id());
                        SPUtils.putString(activity, "token", loginModel.getToken());

                        ECLog.d(SPUtils.getString(activity, "userId"));

                        ToastUtils.showShortToast(activity, R.string.register_success);

                        // RegisterActivity subscribes to FinishModel and finishes itself when
                        // isFinish() is true, so both registration screens close.
                        EventBus.getDefault().post(new FinishModel(true, true));
                        EventBus.getDefault().post(new MineLoginEvent(true));

                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Dismissed here too, because in RxJava onComplete is not called after
                        // onError; the exception message becomes the toast.
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(RegisPassActivity.this,e.getMessage());
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_regis_pass;
    }
}
