/*
 * Screen that sends a text consultation for one refund. The refund id comes from the launching
 * intent, and the submit button posts it together with the user id, the trimmed text and an md5
 * sign built from a fixed route string plus the login token. On success it shows a snackbar, posts
 * an AddConsultSuccess event on the default EventBus so listening screens can react, and finishes.
 * On failure it shows the error message and stays open.
 */
package com.ixrolia.ecmall.activity.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.refund.RefundService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息咨询
 *
 */
public class AddConsultActivity extends BaseNewsActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.edit_content)
    EditText editText;

    private RefundService refundService;
    private String mRefundId;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // Without extras the method returns false before the base _onCreate runs, so neither the
        // refund id nor the service is set up.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return false;
        }
        // KEY_1 holds the refund id; if that extra is missing the value is null and is sent as
        // null.
        mRefundId  = bundle.getString("KEY_1");
        refundService = ApiService.createRefundService();
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.add_refund_consult);
    }

    @OnClick(R.id.btn_submit)
    void onClick(View view) {
        // Trimming means text of only spaces counts as empty and is rejected without a request.
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Snackbar.make(editText, "请输入要提交的内容", Snackbar.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", userId());
        // The sign is the md5 of the route name followed by the current login token, so it changes
        // whenever the token does.
        param.put("sign", Algorithm.md5("HomeMyrefundrefund_message_add" + ValidateLogin
                .token(activity)));
        param.put("refund_id", mRefundId);
        param.put("content", content);
        // bindUntilEvent ends the stream when the activity is destroyed, so a reply arriving after
        // that is not delivered to the observer.
        refundService.addConsult(param)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(String.class))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(editText, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(String s) {
                        Snackbar.make(editText, R.string.success, Snackbar.LENGTH_SHORT).show();
                        // Posting happens before finish so subscribers learn of the new
                        // consultation while this screen is still closing.
                        EventBus.getDefault().post(new AddConsultSuccess());
                        finish();
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_consult;
    }
}
