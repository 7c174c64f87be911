/*
 * First step of password recovery: the user enters an 11-digit phone number, requests an SMS code
 * and then types the 6-digit code. sendSmsCode calls forgetPasword, stores the sign and user id
 * from the reply in mSign and mUserid, and starts the TimeCountDown. The countdown's listener
 * callbacks switch isSmsCode and the button's pressed state through setCountDownStart and
 * setCountDownFinish. toUpdateCommit checks the inputs and passes user_id, msg_sign and the
 * typed code to UpdateCommitActivity. This screen stays open behind that one until a FinishModel
 * whose isFinish is true arrives on EventBus.
 */
package com.ixrolia.ecmall.activity.update;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.register.RegisterActivity;
import com.ixrolia.ecmall.model.finishActivity.FinishModel;
import com.ixrolia.ecmall.model.register.SmsModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.TimeCountDown;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 获取动态码
 */
public class UpdateSmsActivity extends BaseToolbarActivity implements TimeCountDown.OnTimerCountDownListener {

    /**
     * 页面标题
     */
    @BindView(R.id.base_top_content)
    TextView mTitle;

    /**
     * 输入手机
     */
    @BindView(R.id.base_account_edit)
    EditText mWritePhoneEv;
    /**
     * 获取动态码
     */
    @BindView(R.id.base_sms_captcha)
    EditText mSmsCaptchaEv;
    /**
     * 动态码倒计时
     */
    @BindView(R.id.base_sms_code)
    TimeCountDown mTimeCountDown;


    /**
     * 左下角的文字
     */
    @BindView(R.id.base_bottom_lift)
    TextView mBottomLift;

    /**
     * 右下角的文字
     */
    @BindView(R.id.base_bottom_right)
    TextView mBottomRight;


    /**
     * 倒计时心跳
     */
    private boolean isSmsCode = false;
    /**
     * mSign
     */
    private String mSign = "";
    /**
     * mUserid
     */
    private String mUserid = "";

    /**
     * 界面初始化
     */
    @Override
    protected void onInit() {
        super.onInit();
        // Concatenating with "" turns each getString result into a plain String for setText.
        mTitle.setText("" + getString(R.string.passwork_find));
        mBottomLift.setText("" + getString(R.string.register_login_string));
        mBottomRight.setText("" + getString(R.string.register_pass));
        // Registering this activity here means the TimeCountDown callbacks below drive isSmsCode
        // and the button state.
        mTimeCountDown.setOnTimerCountDownListener(this);
    }

    @OnClick({R.id.base_sms_code, R.id.base_submit, R.id.base_bottom_lift, R.id.base_bottom_right, R.id.image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //动态码获取
            case R.id.base_sms_code:
                // The number is checked locally, so no request is sent for bad input.
                String phone = mWritePhoneEv.getText().toString();
                // Reset errors.
                mWritePhoneEv.setError(null);
                // Check for a valid phone, if the user entered one.
                if (StringUtils.isEmpty(phone) || !isPhoneValid(phone)) {
                    mWritePhoneEv.setError(getString(R.string.error_phone));
                    mWritePhoneEv.requestFocus();

                } else {
                    sendSmsCode(phone);
                }
                break;

            //提交获取
            case R.id.base_submit:
                toUpdateCommit();
                break;
            //登录
            case R.id.base_bottom_lift:
                // Going to login also finishes this screen, while going to register leaves it open
                // on the back stack.
                startActivity(RockyLoginActivity.class);
                activity.finish();
                break;
            //注册
            case R.id.base_bottom_right:
                startActivity(RegisterActivity.class);
                break;
            //退出
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The values forwarded to the next step are mUserid and mSign as the last successful
     * sendSmsCode left them, or their "" defaults if none succeeded.
     */
    private void toUpdateCommit() {
        String phone = mWritePhoneEv.getText().toString();
        String code = mSmsCaptchaEv.getText().toString();

        // Reset errors.
        mWritePhoneEv.setError(null);
        // Check for a valid phone, if the user entered one.
        if (StringUtils.isEmpty(phone) || !isPhoneValid(phone)) {
            // Unlike the SMS button, which sets an inline field error, this path reports a bad
            // phone number with a toast.
            showShortToast(R.string.error_phone);
            mWritePhoneEv.requestFocus();
            return;
        }

        // Check for captch.
        if (StringUtils.isEmpty(code) || !isCodeValid(code)) {
            // Only the length is checked: "12345" fails and any six characters pass.
            showShortToast(R.string.error_sms_code);
            mSmsCaptchaEv.requestFocus();
            return;
        }
        // These keys must match what UpdateCommitActivity.getintent reads.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", mUserid);
        bundle.putString("msg_sign", mSign);
        bundle.putString("msg_code", code);
        startActivity(UpdateCommitActivity.class, bundle);
    }

    /**
     * 0.获取短信验证码
     */
    private void sendSmsCode(String phone) {
        LoadDialog.show(this);
        ApiService.createUserService().forgetPasword(phone).compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<SmsModel>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(SmsModel smsModel) {
                        // The server's sign and user id are kept so that toUpdateCommit can
                        // forward them with the typed code.
                        mSign = smsModel.getSign();
                        mUserid = smsModel.getUser_id();
                        // isSmsCode is true while a countdown runs, so a repeated successful
                        // request does not restart the timer.
                        if (!isSmsCode) {
                            mTimeCountDown.initTimer();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The activity reference is taken from UpdateSmsActivity.this; the dialog
                        // is dismissed here because onComplete does not follow an error.
                        LoadDialog.dismiss(UpdateSmsActivity.this);
                        ToastUtils.showShortToast(UpdateSmsActivity.this, e.getMessage());
                    }
                });
    }

    private boolean isPhoneValid(String phone) {
        // Only the length counts, so any 11 characters pass, letters included.
        return phone.length() == 11;
    }

    private boolean isCodeValid(String code) {
        return code.length() == 6;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_sms;
    }

    @Override
    public void onCountDownStart() {
        // Both start and finish go through guarded helpers, so repeated callbacks change nothing
        // after the first.
        setCountDownStart();
    }

    @Override
    public void onCountDownLoading(int millisUntilFinished) {
    }

    @Override
    public void onCountDownError() {
        // An error ends the countdown the same way a normal finish does, which re-enables a fresh
        // request.
        setCountDownFinish();
    }

    @Override
    public void onCountDownFinish() {
        setCountDownFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the timer is cancelled and the field is nulled, the null checks in
        // setCountDownStart and setCountDownFinish turn any later callback into a no-op.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
            isSmsCode = false;
        }
    }

    private void setCountDownStart() {
        // The button stays pressed while isSmsCode is true, which marks a countdown in progress.
        if (!isSmsCode && mTimeCountDown != null) {
            isSmsCode = true;
            mTimeCountDown.setPressed(true);
        }
    }

    private void setCountDownFinish() {
        if (isSmsCode && mTimeCountDown != null) {
            isSmsCode = false;
            mTimeCountDown.setPressed(false);
            // The countdown's own text is replaced by the original request label once it ends.
            mTimeCountDown.setText(getString(R.string.register_sms_code));
        }
    }

    //接收事件
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onFinishModel(FinishModel finishModel) {
        // Only a FinishModel with isFinish true closes this screen; it runs on the main thread
        // with priority 100.
        if (finishModel.isFinish())
            activity.finish();
    }
}
