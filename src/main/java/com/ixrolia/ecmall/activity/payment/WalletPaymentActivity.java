/*
 * Pays for orders from the user's wallet balance once a payment password is entered. On start it
 * asks the order service for the order amount and wallet balance for the orders named by the
 * "KEY_1" extra, and shows both through the price format string. Submitting sends the same order
 * ids with the trimmed password. On success it posts UpdateOrderEvent and PaySuccessEvent on the
 * event bus and closes; on failure it shows the error and keeps the page open for another try.
 */
package com.ixrolia.ecmall.activity.payment;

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
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.event.PaySuccessEvent;
import com.ixrolia.ecmall.event.UpdateOrderEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.payment.PaymentGetResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WalletPaymentActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.txt_order_price)
    TextView mTxtOrderPrice;
    @BindView(R.id.txt_wallet_price)
    TextView mTxtWalletPrice;
    @BindView(R.id.edit_password)
    EditText mEditPassword;

    private OrderService mOrderService;
    /**
     * Format string loaded from resources and applied to both amounts in onInit.
     */
    private String mPriceFormat;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wallet_payment;
    }

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields are set before super._onCreate runs, so whatever that call goes on to do
        // already sees them.
        mOrderService = ApiService.createOrderService();
        mPriceFormat = getString(R.string.price_format);
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText("余额支付");
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId());
        // Signed like the other requests: the MD5 of "HomeMyaccountpayment_get" followed by the
        // login token; submitting uses "HomeMyaccountpayment_post" instead.
        data.put("sign", Algorithm.md5("HomeMyaccountpayment_get" + ValidateLogin.token(activity)));
        data.put("order_ids", getIntent().getExtras().getString("KEY_1"));
        mOrderService.paymentGet(data)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(PaymentGetResponse.class))
                .subscribe(new DialogObserver<PaymentGetResponse>(activity) {
                    @Override
                    public void onNext(PaymentGetResponse response) {
                        // The amounts are formatted as the server sends them; no rounding or
                        // conversion happens here.
                        mTxtOrderPrice.setText(String.format(mPriceFormat, response.order_info.order_amount));
                        mTxtWalletPrice.setText(String.format(mPriceFormat, response.member.money));
                    }
                });
    }

    @OnClick({R.id.txt_submit})
    public void click(View view) {
        // The password is trimmed first, so one made only of spaces counts as empty and no request
        // is sent.
        String password = mEditPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            Snackbar.make(mTxtHeading, "请输入支付密码", Snackbar.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId());
        data.put("sign", Algorithm.md5("HomeMyaccountpayment_post" + ValidateLogin.token(activity)));
        data.put("order_ids", getIntent().getExtras().getString("KEY_1"));
        // The password is sent as typed, minus surrounding spaces; the only local check is that it
        // is not empty.
        data.put("zf_pass", password);
        mOrderService.walletPayment(data)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(CommonModel.class))
                .subscribe(new DialogObserver<CommonModel>(activity) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(CommonModel model) {
                        Snackbar.make(mTxtHeading, R.string.success, Snackbar.LENGTH_SHORT).show();
                        // Both events go to whatever screens subscribe; PaymentActivity's
                        // paySuccess reacts to PaySuccessEvent by opening the order detail.
                        EventBus.getDefault().post(new UpdateOrderEvent());
                        EventBus.getDefault().post(new PaySuccessEvent());
                    }
                });
    }
}
