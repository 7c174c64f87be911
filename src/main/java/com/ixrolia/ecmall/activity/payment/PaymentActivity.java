/*
 * Lets the user pay for one or more orders with WeChat Pay, Alipay or a wallet balance. For Alipay
 * and WeChat it first sends the order ids, the user id and a signed token to the order service,
 * which returns what the payment SDK needs. The Alipay answer goes through PayTask on a worker
 * thread; the WeChat answer is packed into a PayReq and sent to the installed app. The intent
 * extras are the shared state: "KEY_1" supplies the order ids for every request, "KEY_2" the price
 * text, and the whole bundle is passed on to the wallet and order-detail screens.
 */
package com.ixrolia.ecmall.activity.payment;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.order.OrderDetailActivity;
import com.ixrolia.ecmall.event.PaySuccessEvent;
import com.ixrolia.ecmall.model.order.AliOrderResponse;
import com.ixrolia.ecmall.model.order.WXOrderModel;
import com.ixrolia.ecmall.model.order.WXOrderResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.PayResult;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;

    private OrderService mOrderService;
    /**
     * WeChat API handle, created and registered in onInit; wxOrder uses it both to check that
     * WeChat is installed and to send the pay request.
     */
    private IWXAPI api;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onInit() {
        super.onInit();
        mTxtHeading.setText(R.string.payment_view);
        // A missing "KEY_2" extra shows an empty price rather than null.
        mTxtPrice.setText(getIntent().getExtras().getString("KEY_2", ""));
        mOrderService = ApiService.createOrderService();
        // The handle is registered with the same app id it was created with, and this happens
        // before wxOrder can call sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * One handler for all four clickable views, dispatching on view id; the wallet option forwards
     * the current extras so WalletPaymentActivity reads the same order ids.
     */
    @OnClick({R.id.txt_we_chat, R.id.txt_ali_pay, R.id.txt_wallet, R.id.image_back})
    void click(View view) {
        if (view.getId() == R.id.txt_we_chat)
            wxOrder();
        else if (view.getId() == R.id.txt_ali_pay)
            aliOrder();
        else if(view.getId() == R.id.txt_wallet)
            startActivity(WalletPaymentActivity.class, getIntent().getExtras());
        else if (view.getId() == R.id.image_back)
            finish();
    }

    /**
     * Requests an Alipay order string from the server, hands it to the Alipay SDK and reports the
     * outcome.
     */
    private void aliOrder() {
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId());
        // The sign is the MD5 of a fixed request name joined with the login token, so with token
        // "abc" the hashed input is "HomeCashierpost_orderabc"; wxOrder signs the same string, and
        // the two routes differ only in payment_name and the service method.
        data.put("sign", Algorithm.md5("HomeCashierpost_order" + ValidateLogin.token(activity)));
        data.put("order_ids", getIntent().getExtras().getString("KEY_1"));
        data.put("payment_name", "alipay_app");
        // bindUntilEvent(DESTROY) disposes the request if the activity is destroyed first, so no
        // callback touches its views afterwards.
        mOrderService.aliOrder(data)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(AliOrderResponse.class))
                .subscribe(new DialogObserver<AliOrderResponse>(activity) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AliOrderResponse response) {
                        // A null response is dropped without any message to the user.
                        if (response != null) {
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread,
                            // and the result is moved back to the main thread, where the Snackbar
                            // and navigation must happen.
                            Observable.just(response.response)
                                    .subscribeOn(Schedulers.newThread())
                                    .map(new Function<String, Map<String, String>>() {
                                        @Override
                                        public Map<String, String> apply(String s) throws Exception {
                                            PayTask alipay = new PayTask(PaymentActivity.this);
                                            // The mapped value s is the same string as
                                            // response.response; the second argument asks the SDK
                                            // to show its own loading indicator.
                                            return alipay.payV2(response.response, true);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonObserver<Map<String, String>>() {
                                        @Override
                                        public void onNext(Map<String, String> map) {
                                            PayResult payResult = new PayResult(map);
                                            String resultStatus = payResult.getResultStatus();
                                            // 判断resultStatus 为9000则代表支付成功
                                            if (TextUtils.equals(resultStatus, "9000")) {
                                                Snackbar.make(mTxtHeading, "支付成功", Snackbar.LENGTH_SHORT).show();
                                                // Only a successful status leads on to the order
                                                // detail; any other status leaves the user on this
                                                // page to try again.
                                                jumpOrder();
                                            } else {
                                                Snackbar.make(mTxtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // An exception thrown inside payV2 is reported the
                                            // same way as a non-success status.
                                            Snackbar.make(mTxtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    }
                });
    }

    private void wxOrder() {
        // Checked before any network call, so no server order is requested when WeChat is missing.
        if (!api.isWXAppInstalled()) {
            Snackbar.make(mTxtHeading, "您没有安装微信", Snackbar.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("user_id", userId());
        data.put("sign", Algorithm.md5("HomeCashierpost_order" + ValidateLogin.token(activity)));
        data.put("order_ids", getIntent().getExtras().getString("KEY_1"));
        data.put("payment_name", "wxpay_app");
        // Same signing, lifecycle binding and error reporting as aliOrder, with payment_name set
        // to wxpay_app.
        mOrderService.wxOrder(data)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(WXOrderResponse.class))
                .subscribe(new DialogObserver<WXOrderResponse>(activity) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WXOrderResponse response) {
                        WXOrderModel wxModel = response.response;
                        // A null model skips the payment request without telling the user.
                        if (wxModel != null) {
                            PayReq request = new PayReq();
                            request.appId = wxModel.appid;
                            request.partnerId = wxModel.mch_id;
                            request.prepayId = wxModel.prepay_id;
                            request.nonceStr = wxModel.nonce_str;
                            // PayReq takes the timestamp as a string, so the numeric value is
                            // converted here.
                            request.timeStamp = String.valueOf(wxModel.timestamp);
                            // The WeChat SDK expects this fixed package value for app payment; it
                            // is not taken from the server response.
                            request.packageValue = "Sign=WXPay";
                            request.sign = wxModel.sign;
                            // sendReq only hands the request to WeChat, and the result does not
                            // come back to this method, so leaving the page after a WeChat payment
                            // depends on paySuccess.
                            api.sendReq(request);
                        }
                    }
                });
    }

    /**
     * Runs on the main thread when a PaySuccessEvent is delivered, such as the one
     * WalletPaymentActivity posts after a wallet payment, and moves on to the order detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        jumpOrder();
    }

    private void jumpOrder() {
        // The same extras are forwarded so the detail page gets the order data; finish takes the
        // payment page off the back stack.
        startActivity(OrderDetailActivity.class, getIntent().getExtras());
        finish();
    }
}
