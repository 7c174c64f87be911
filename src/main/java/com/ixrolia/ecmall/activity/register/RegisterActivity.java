/*
 * First step of phone registration. It checks an 11-character phone number and requests an SMS
 * code for it. Once a 6-character code and the returned mobile sign are both present, it opens
 * RegisPassActivity with phone, sign and code. The TimeCountDown view reports start, finish and
 * error through the listener methods; these toggle isSmsCode, so taps on the code button are
 * ignored while a countdown runs. A FinishModel event from the password screen closes this
 * activity, and onDestroy cancels the timer.
 */
package com.ixrolia.ecmall.activity.register;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.update.UpdateSmsActivity;
import com.ixrolia.ecmall.model.finishActivity.FinishModel;
import com.ixrolia.ecmall.model.mine.MobileSign;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.LogUtils;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.ClearEditText;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.TimeCountDown;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseToolbarActivity implements TimeCountDown.OnTimerCountDownListener {
    @BindView(R.id.base_top_content)
    TextView mTitle;
    @BindView(R.id.base_account_edit)
    ClearEditText mWritePhoneEv;//获取手机号
    @BindView(R.id.base_sms_captcha)
    EditText mSmsCaptchaEv;//获取验证码
    @BindView(R.id.base_sms_code)
    TimeCountDown mTimeCountDown;
    @BindView(R.id.base_bottom_lift)
    TextView mBottomLift;
    @BindView(R.id.base_bottom_right)
    TextView mBottomRight;
    /**
     * True from the moment the countdown reports its start until it finishes or fails; while it is
     * true, code-button taps send nothing.
     */
    private boolean isSmsCode = false;
    /**
     * Set only by a successful sendSmsCode; its getMobile_sign value must go to the next screen
     * along with the typed code.
     */
    private MobileSign mSign = null;

    @Override
    protected void onInit() {
        super.onInit();
        mTitle.setText("" + getString(R.string.register_for_phone));
        mBottomLift.setText("" + getString(R.string.register_login_string));
        mBottomRight.setText("" + getString(R.string.register_pass));
        // Without this the countdown callbacks never reach this activity, and isSmsCode would stay
        // false.
        mTimeCountDown.setOnTimerCountDownListener(this);
    }


    @OnClick({R.id.image_back, R.id.base_sms_code, R.id.base_submit, R.id.base_bottom_lift, R.id.base_bottom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Going to login finishes this screen, while the bottom-right link opens
            // UpdateSmsActivity on top of it.
            case R.id.base_bottom_lift:
                startActivity(RockyLoginActivity.class);
                finish();
                break;
            case R.id.base_bottom_right:
                startActivity(UpdateSmsActivity.class);
                break;
            case R.id.base_sms_code:
                String phone = mWritePhoneEv.getText().toString();
                // Clears any earlier error before checking again, so a number that is now valid
                // shows no stale message.
                mWritePhoneEv.setError(null);
                if (StringUtils.isEmpty(phone) || !isPhoneValid(phone)) {
                    mWritePhoneEv.requestFocus();
                    mWritePhoneEv.setShakeAnimation();
                    mWritePhoneEv.setError(getString(R.string.error_phone));
                    return;
                }
                if (!isSmsCode) {
                    sendSmsCode(phone);
                }
                break;
            case R.id.base_submit:
                toRigusterCommit();
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    private void toRigusterCommit() {
        String phone = mWritePhoneEv.getText().toString();
        String code = mSmsCaptchaEv.getText().toString();
        mWritePhoneEv.setError(null);
        // The phone is read from the field again, not taken from the code request, so the number
        // sent on is whatever the field holds now.
        if (StringUtils.isEmpty(phone) || !isPhoneValid(phone)) {
            mWritePhoneEv.requestFocus();
            mWritePhoneEv.setShakeAnimation();
            showShortToast(R.string.error_phone);
            return;
        }
        // the sign is only known after an SMS code has been requested
        if (StringUtils.isEmpty(code) || !isCodeValid(code) || mSign == null) {
            mSmsCaptchaEv.requestFocus();
            showShortToast(R.string.error_sms_code);
            return;
        }
        // These keys match the extras RegisPassActivity reads in getintent.
        Bundle bundle = new Bundle();
        bundle.putString("phone_mob", "" + phone);
        bundle.putString("msg_sign", "" + mSign.getMobile_sign());
        bundle.putString("msg_code", "" + code);
        startActivity(RegisPassActivity.class, bundle);
    }


    /**
     * On success it stores the sign and calls initTimer; on error only the message is shown, and
     * mSign keeps its previous value, which may still be null.
     */
    private void sendSmsCode(final String phone) {
        LoadDialog.show(RegisterActivity.this);
        ApiService.createUserService()
                .registerForPhone(phone)
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<MobileSign>() {
                    @Override
                    public void onNext(MobileSign response) {
                        LoadDialog.dismiss(RegisterActivity.this);
                        LogUtils.e("RegisterActivity", response.getMobile_sign());
                        mSign = response;
                        if (mTimeCountDown != null) {
                            mTimeCountDown.initTimer();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(RegisterActivity.this);
                        ToastUtils.showShortToast(RegisterActivity.this, e.getMessage());
                    }
                });
    }

    /**
     * Only the length is checked: "12345678901" passes and a 10-character input fails, whatever
     * the characters are.
     */
    private boolean isPhoneValid(String username) {
        return username.length() == 11;
    }

    /**
     * Only the length is checked here too: "123456" passes and "12345" fails.
     */
    private boolean isCodeValid(String code) {
        return code.length() == 6;
    }

    @Override
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onFinishModel(FinishModel finishModel) {
        if (finishModel.isFinish()) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels and drops the timer, so callbacks that arrive later find mTimeCountDown null and
        // skip the state changes.
        if (mTimeCountDown != null) {
            mTimeCountDown.cancel();
            mTimeCountDown = null;
            isSmsCode = false;
        }
    }


    @Override
    public void onCountDownStart() {
        setCountDownStart();
    }

    @Override
    public void onCountDownLoading(int second) {
    }

    @Override
    public void onCountDownError() {
        setCountDownFinish();
    }

    @Override
    public void onCountDownFinish() {
        setCountDownFinish();
    }

    private void setCountDownStart() {
        // The guard makes repeated start reports harmless, and the view is marked pressed only
        // once per countdown.
        if (!isSmsCode && mTimeCountDown != null) {
            isSmsCode = true;
            mTimeCountDown.setPressed(true);
        }
    }

    /**
     * Restores the button text and clears isSmsCode, so the next tap can request a new code.
     */
    private void setCountDownFinish() {
        if (isSmsCode && mTimeCountDown != null) {
            isSmsCode = false;
            mTimeCountDown.setPressed(false);
            mTimeCountDown.setText(getString(R.string.register_sms_code));
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_register;
    }
}
