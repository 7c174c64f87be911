/*
 * Collects a new password twice, checks it and sends it to the reset-password service, together
 * with the user id, SMS code and sign that the SMS step passed in. onInit reads those values from
 * the intent before it sets the title. onClick sends the submit button to toCommitUpdate and the
 * back button to finish. On success a FinishModel is posted on EventBus so subscribers such as
 * UpdateSmsActivity.onFinishModel can close, then the login screen opens and this one finishes. On
 * error the loading dialog is hidden and the error message is shown as a toast.
 */
package com.ixrolia.ecmall.activity.update;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.finishActivity.FinishModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码修改
 * */
public class UpdateCommitActivity extends BaseToolbarActivity {

    /**
     * 页面标题
     */
    @BindView(R.id.base_top_content)
    TextView mTitle;

    /**
     * 密码框
     */
    @BindView(R.id.base_password_edit)
    EditText mEditPassword;
    /**
     * 确认密码
     */
    @BindView(R.id.base_password_input_edit)
    EditText mEditInputPassword;

    /**
     * user_id
     */
    private String mUserid = "";
    /**
     * 验证码
     */
    private String mCode = "";
    /**
     * mSign
     */
    private String mSign = "";

    @Override
    protected void onInit() {
        super.onInit();
        // The extras must be read before any submit, because toCommitUpdate sends these fields as
        // they are; a missing extra makes getStringExtra return null, which replaces the ""
        // default.
        getintent();
        mTitle.setText(getString(R.string.passwork_title));
    }

    private void getintent() {
        Intent intent = getIntent();
        // These keys are the same ones UpdateSmsActivity.toUpdateCommit puts into the Bundle
        // that starts this screen.
        mUserid = intent.getStringExtra("user_id");
        mCode = intent.getStringExtra("msg_code");
        mSign = intent.getStringExtra("msg_sign");
    }

    @OnClick({R.id.base_password_submit, R.id.image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            //提交
            case R.id.base_password_submit:
                toCommitUpdate();
                break;
            //退出
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void toCommitUpdate() {
        // Both values are used untrimmed, so spaces count toward validation and toward the
        // equality check below.
        String password = mEditPassword.getText().toString();
        String inputpassword = mEditInputPassword.getText().toString();

        // Check for a valid password.
        if (StringUtils.isEmpty(password) || !StringUtils.isPasswordValid(password)) {
            showShortToast(R.string.error_password_null);
            mEditPassword.requestFocus();
            return;
        }

        // Check for a valid password.
        if (StringUtils.isEmpty(inputpassword) || !StringUtils.isPasswordValid(inputpassword)) {
            showShortToast(R.string.error_password_null);
            mEditInputPassword.requestFocus();
            return;
        }

        // The comparison is exact and case-sensitive: "abc123" and "ABC123" differ, so a Snackbar
        // anchored on mTitle reports the mismatch and nothing is sent.
        if (!password.equals(inputpassword)) {
            Snackbar.make(mTitle, "两次密码不一致", Snackbar.LENGTH_SHORT).show();
            return;
        }
        UserService userService = ApiService.createUserService();
        // The map keys are the form field names that resetPassword sends; password_confirm is
        // always equal to password by this point.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", mUserid);
        map.put("msg_sign", mSign);
        map.put("msg_code", mCode);
        map.put("password", password);
        map.put("password_confirm", inputpassword);
        // The request goes through the base class's applySchedulers and handleResult transformers
        // before the observer below receives it.
        userService.resetPassword(map).compose(applySchedulers())
                .compose(handleResult(CommonModel.class))
                .subscribe(new CommonObserver<CommonModel>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog appears as soon as the request is subscribed, and
                        // either onComplete or onError dismisses it.
                        LoadDialog.show(activity);
                    }

                    @Override
                    public void onNext(CommonModel commonModel) {
                        // The event is posted before the login screen starts, so screens still
                        // waiting behind this one can finish themselves.
                        EventBus.getDefault().post(new FinishModel(true, false));
                        startActivity(RockyLoginActivity.class);
                        activity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onComplete after onError, so the dialog has to be
                        // dismissed here as well.
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_update_commit;
    }
}
