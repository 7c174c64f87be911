/*
 * Lets a user set a new password after proving control of a phone number with an SMS code. onInit
 * takes the phone number from an intent extra named "phone" or, when that extra is absent, from
 * the cached profile in Const; the extra path also retitles the screen. Tapping the code button
 * calls sendSmsCode, which requests a code for that number and keeps the returned MobileSign in
 * mSign. toCommit refuses to run until mSign is set, then validates the inputs and posts them with
 * the sign. The isSmsCode flag is shared by the countdown callbacks so that start and finish each
 * act only once per countdown.
 */
package com.ixrolia.ecmall.activity.mine;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.model.mine.MobileSign;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserManageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.TimeCountDown;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements the countdown listener so the timer's start, tick, finish and error events can drive
 * the code button's pressed state and label.
 */
public class UpdatePasswordActivity extends BaseToolbarActivity implements TimeCountDown.OnTimerCountDownListener {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.base_top_content)
    TextView baseTopContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_Bar)
    AppBarLayout appBar;
    /**
     * Despite its name, this field is filled in onInit with the account's user name or phone
     * number for display, and it is never read when the request is built.
     */
    @BindView(R.id.update_password_old_ev)
    EditText mOldPasswordEv;
    @BindView(R.id.base_sms_captcha)
    EditText baseSmsCaptcha;
    @BindView(R.id.base_sms_code)
    TimeCountDown mTimeCountDown;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.update_password_new_ev)
    EditText mNewPasswordEv;
    @BindView(R.id.update_password_new_too_ev)
    EditText mNewPasswordToEv;
    @BindView(R.id.update_password_commit)
    Button updatePasswordCommit;

    /**
     * Created in onInit; toCommit uses it without a null check, so onInit must have run before any
     * submit.
     */
    private UserManageService mUserManageService = null;

    private String phone_mob; //手机号码

    /**
     * Result of the last successful send-code request; its getMobile_sign value is posted as
     * msg_sign alongside the code. It stays null until a send succeeds, and toCommit stops early
     * while it is null.
     */
    private MobileSign mSign;

    /**
     * True from the countdown's start callback until its finish or error callback; it keeps
     * setCountDownStart and setCountDownFinish from repeating their work.
     */
    private boolean isSmsCode = false;

    /**
     * One handler serves all three clickable views, dispatched by view id; the binding class wires
     * each view to it through a debouncing listener.
     */
    @OnClick({R.id.update_password_commit, R.id.base_sms_code, R.id.image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_password_commit: //提交修改
                toCommit();
                break;
            case R.id.base_sms_code: //获取短信验证码
                sendSmsCode();
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public void onCountDownStart() {
        setCountDownStart();
    }

    @Override
    public void onCountDownLoading(int count) {
        // Only the last tick (count 0) changes the label, offering a resend; earlier ticks change
        // nothing here.
        if (count == 0) {
            if (mTimeCountDown != null) {
                mTimeCountDown.setText("再次发送");
            }
        }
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
     * Shows the loading dialog before subscribing and dismisses it in both outcomes. The number
     * sent is whatever onInit stored in phone_mob. On success the sign is stored and the countdown
     * is started.
     */
    private void sendSmsCode() {
        //发送短信验证码
        LoadDialog.show(this);
        ApiService.createUserService().forgotPasswordSendCode(phone_mob)
                .compose(applySchedulers())
                .compose(this.<MobileSign>handleResult())
                .subscribe(new CommonObserver<MobileSign>() {
                    @Override
                    public void onNext(MobileSign sign) {
                        LoadDialog.dismiss(getApplicationContext());
                        mSign = sign;
                        // initTimer starts the countdown whose callbacks drive the label and
                        // pressed-state changes below.
                        mTimeCountDown.initTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(getApplicationContext());
                        ToastUtils.showShortToast(getApplicationContext(), e.getMessage());
                    }
                });
    }

    /**
     * Checks run in a fixed order and stop at the first failure, focusing the offending field: the
     * sign first, then the code, then the new password, then the confirmation. For example, a
     * filled form with no prior successful send stops at the sign check and never reads the
     * fields. Each password must pass StringUtils.isPasswordValid on its own, and both values are
     * then sent as separate fields.
     */
    private void toCommit() {
        if (mSign == null) {
            Toast.makeText(activity, "证码错误，请重新验证", Toast.LENGTH_SHORT).show();
            return;
        }
        String code = baseSmsCaptcha.getText().toString();
        String newPassword = mNewPasswordEv.getText().toString();
        String conNewPassword = mNewPasswordToEv.getText().toString();
        if (StringUtils.isEmpty(code)) {
            baseSmsCaptcha.requestFocus();
            showShortToast(R.string.sms_code);
            return;
        }
        if (StringUtils.isEmpty(newPassword) || !StringUtils.isPasswordValid(newPassword)) {
            mNewPasswordEv.requestFocus();
            showShortToast(R.string.update_password_err);
            return;
        }
        if (StringUtils.isEmpty(conNewPassword) || !StringUtils.isPasswordValid(conNewPassword)) {
            mNewPasswordToEv.requestFocus();
            showShortToast(R.string.update_password_err);
            return;
        }
        // These are the request body keys passed to userPassword; user_id comes from the base
        // activity's userId().
        Map<String, String> map = new HashMap<>();
        map.put("msg_code", code);
        map.put("password", newPassword);
        map.put("password_confirm", conNewPassword);
        map.put("user_id", userId());
        map.put("msg_sign", mSign.getMobile_sign());
        // bindUntilEvent(DESTROY) disposes the request if the screen is destroyed before it
        // answers, so no toast or finish runs on a destroyed activity.
        mUserManageService.userPassword(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<String>handleResult(String.class))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The dialog opens on subscription and is closed by whichever of onNext,
                        // onError or onComplete arrives, so dismiss can be called more than once
                        // for one request.
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(String result) {
                        LoadDialog.dismiss(activity);
                        showShortToast(R.string.base_commit_success);
                        // Success closes the screen; the toast is shown first and outlives the
                        // activity.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the @BindView fields that onInit and the handlers
        // use; they are null until this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInit() {
        mUserManageService = ApiService.createUserManageService();
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as absent, so
        // either case falls back to the cached profile.
        if (TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            MineModel mineModle = Const.getMineModle();
            phone_mob = mineModle.getPhone_mob();
            mOldPasswordEv.setText(mineModle.getUser_name());
        } else {
            // With a phone extra, the screen acts as a forgot-password flow: the number comes from
            // the caller and the title is replaced.
            phone_mob = getIntent().getStringExtra("phone");
            mOldPasswordEv.setText(getIntent().getStringExtra("phone"));
            baseTopContent.setText("忘 记 密 码");
        }
    }

    /**
     * Marks the countdown as running and shows the button pressed; the null check skips the work
     * once the view is gone.
     */
    private void setCountDownStart() {
        if (!isSmsCode) {
            if (mTimeCountDown != null) {
                isSmsCode = true;
                mTimeCountDown.setPressed(true);
            }
        }
    }

    /**
     * Restores the unpressed state and the original label exactly once, whether the timer finished
     * or failed.
     */
    private void setCountDownFinish() {
        if (isSmsCode) {
            if (mTimeCountDown != null) {
                isSmsCode = false;
                mTimeCountDown.setPressed(false);
                mTimeCountDown.setText(getString(R.string.register_sms_code));
            }
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_password;
    }

}
