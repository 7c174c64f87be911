/*
 * Changes the signed-in user's phone number in two steps: request an SMS code, then submit it with
 * the new number. onInit reads the current number from the cached profile in Const, shows it and
 * registers this activity as the countdown listener. toSendSms stores the returned MobileSign in
 * mSign and starts the countdown. toCommit needs that sign, a valid number and a code, and on
 * success writes the new number back into the cached profile. The isSmsCode flag, set and cleared
 * by the countdown callbacks, blocks new send requests while a countdown runs, and onDestroy
 * cancels the timer.
 */
package com.ixrolia.ecmall.activity.mine;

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
import com.ixrolia.ecmall.model.mine.MobileSign;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserManageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.TimeCountDown;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改手机号码
 */

public class UpdatePhoneActivity extends BaseToolbarActivity implements TimeCountDown.OnTimerCountDownListener {
    @BindView(R.id.base_top_content)
    TextView mTitle;
    @BindView(R.id.modify_phone_now_number_tv)
    TextView mNowPhoneNum;
    @BindView(R.id.modify_password_old_ev)
    EditText mOldPassword;
    @BindView(R.id.modify_phone_number_ev)
    EditText mPhoneNum;
    @BindView(R.id.modify_phone_code_ev)
    EditText mSmsCode;
    @BindView(R.id.modify_phone_code_btn)
    TimeCountDown mTimeCountDown;

    /**
     * Current number from the profile; it starts empty and is set in onInit. When it is empty,
     * toSendSms requires and sends the typed number instead.
     */
    private String mPhone = "";
    private UserManageService mUserManageService = null;
    /**
     * Holds the result of the last successful send; its getMobile_sign value goes out as msg_sign
     * in toCommit, which refuses to submit while it is null.
     */
    private MobileSign mSign = null;
    /**
     * Set by onCountDownStart and cleared by finish or error; onClick skips sending while it is
     * true, so one countdown allows one request.
     */
    private boolean isSmsCode = false;

    @OnClick({R.id.image_back, R.id.modify_phone_code_btn, R.id.modify_phone_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back: //返回
                finish();
                break;
            case R.id.modify_phone_code_btn: //获取短信验证码
                // This guard depends on the listener registered in onInit; without it isSmsCode
                // never becomes true and every tap would send.
                if (!isSmsCode) toSendSms();
                break;
            case R.id.modify_phone_commit: //提交修改
                toCommit();
                break;
        }
    }

    @Override
    public void onCountDownStart() {

        setCountDownStart();

    }

    @Override
    public void onCountDownLoading(int count) {

    }

    @Override
    public void onCountDownError() {
        setCountDownFinish();
    }

    @Override
    public void onCountDownFinish() {
        setCountDownFinish();
    }

    /**
     * Cancels the timer and nulls the field so any later callback finds mTimeCountDown null and
     * does nothing; the flag is reset only when the timer was still present.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
            isSmsCode = false;
        }
    }

    /**
     * When the profile already has a number, no phone_mob is sent and the typed field is not
     * checked; only when mPhone is empty must the typed number pass isMobileNO. Each request is
     * signed with an MD5 of a fixed action string followed by the login token from ValidateLogin.
     */
    private void toSendSms() {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(mPhone)) {
            String phone = mPhoneNum.getText().toString();
            if (!StringUtils.isMobileNO(phone)) {
                Snackbar.make(mTitle, R.string.modify_phone_number_err, Snackbar.LENGTH_SHORT).show();
                return; //手机号码不正确
            }
            map.put("phone_mob", phone);
        }
        map.put("user_id", userId());
        map.put("sign", Algorithm.md5("HomeUsersend_message_change" + ValidateLogin.token(activity)));
        mUserManageService.sendMessageChange(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<MobileSign>handleResult())
                .subscribe(new DialogObserver<MobileSign>(activity) {

                    @Override
                    public void onError(Throwable throwable) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, throwable.getMessage());
                    }

                    @Override
                    public void onNext(MobileSign mobileSign) {
                        LoadDialog.dismiss(activity);
                        mTimeCountDown.initTimer();
                        mSign = mobileSign;
                    }
                });
    }

    /**
     * Validation stops at the first failure and focuses that field: number, then code, then the
     * sign. The code is checked with isPasswordValid, so it must satisfy the same rule as a
     * password. A missing sign reuses the code error message, so the user sees the same toast
     * whether the code is blank or was never requested.
     */
    private void toCommit() {
        String phone = mPhoneNum.getText().toString();
        String smsCode = mSmsCode.getText().toString();
        if (StringUtils.isEmpty(phone) || !StringUtils.isMobileNO(phone)) {
            mPhoneNum.requestFocus();
            showShortToast(R.string.modify_phone_number_err);
            return; //手机号码不正确
        }
        if (StringUtils.isEmpty(smsCode) || !StringUtils.isPasswordValid(smsCode)) {
            mSmsCode.requestFocus();
            showShortToast(R.string.modify_phone_code_err);
            return; //验证码码不能为空
        }
        if (mSign == null) {
            //尚未获取短信验证码
            mSmsCode.requestFocus();
            showShortToast(R.string.modify_phone_code_err);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("msg_sign", mSign.getMobile_sign());
        map.put("msg_code", smsCode);
        map.put("phone_mob", phone);
        map.put("user_id", userId());
        // Signed like the send request but with a different action string, so the two requests
        // carry different signs for the same token.
        map.put("sign", Algorithm.md5("HomeUsermobile_edit" + ValidateLogin.token(activity)));
        mUserManageService.mobileEdit(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<CommonModel>handleResult(CommonModel.class))
                .subscribe(new CommonObserver<CommonModel>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The dialog opens on subscription and each terminal callback closes it;
                        // bindUntilEvent(DESTROY) disposes the request if the screen goes away
                        // first.
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(CommonModel model) {
                        LoadDialog.dismiss(activity);
                        // Updating the cached profile lets code that reads Const.getMineModle see
                        // the new number; phone is the validated value captured when the submit
                        // began.
                        Const.getMineModle().setPhone_mob(phone);
                        showShortToast(R.string.base_commit_success);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onInit() {
        mUserManageService = ApiService.createUserManageService();
        mTitle.setText(getString(R.string.user_modify_phone));
        mPhone = Const.getMineModle().getPhone_mob();
        mNowPhoneNum.setText(mPhone);
        // Registration lets onCountDownStart and the other callbacks reach this activity and
        // maintain isSmsCode.
        mTimeCountDown.setOnTimerCountDownListener(this);
    }

    /**
     * Both guards limit the flag and pressed-state change to once per countdown and skip them
     * after onDestroy nulls the timer.
     */
    private void setCountDownStart() {
        if (!isSmsCode) {
            if (mTimeCountDown != null) {
                isSmsCode = true;
                mTimeCountDown.setPressed(true);
            }
        }
    }

    private void setCountDownFinish() {
        if (isSmsCode) {
            if (mTimeCountDown != null) {
                isSmsCode = false;
                mTimeCountDown.setPressed(false);
                // Restores the send label once the countdown ends or fails.
                mTimeCountDown.setText(getString(R.string.register_sms_code));
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_phone;
    }
}
