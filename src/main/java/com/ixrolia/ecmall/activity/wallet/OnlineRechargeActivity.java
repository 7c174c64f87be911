/*
 * Recharge screen that tops up the wallet through WeChat Pay or Alipay. Submit reads the amount,
 * picks the channel from the radio group, and asks the wallet service for a payment order with
 * user_id, an MD5 sign, the payment_name and the amount. For Alipay, the returned order string
 * goes to the Alipay SDK on a background thread, and the result status decides success. For
 * WeChat, the returned fields become a PayReq sent to the WeChat app, and the screen closes later
 * when a PaySuccessEvent arrives.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.event.PaySuccessEvent;
import com.ixrolia.ecmall.model.order.AliOrderResponse;
import com.ixrolia.ecmall.model.order.WXOrderModel;
import com.ixrolia.ecmall.model.order.WXOrderResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;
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

public class OnlineRechargeActivity extends BaseToolbarActivity {
    @BindView(R.id.txt_heading)
    TextView txtHeading;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.recharge_group)
    RadioGroup rechargeGroup;
    WalletService walletService;
    /**
     * WeChat API handle created in onInit; toWeixin needs it to check for the app and to send the
     * request.
     */
    private IWXAPI api;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_online;
    }

    @Override
    protected void onInit() {
        txtHeading.setText(R.string.online_recharge);

        walletService = ApiService.createWalletService();

        // The app must be registered under this id before sendReq can pass requests to WeChat.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @OnClick({R.id.txt_submit, R.id.image_back})
    public void click(View view) {
        if (view.getId() == R.id.txt_submit) {
            // Any selection other than btn_wx, including none, goes to Alipay.
            if (rechargeGroup.getCheckedRadioButtonId() == R.id.btn_wx) {
                toWeixin();
            } else {
                rechargeByAli();
            }
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    private void rechargeByAli() {
        String money = editMoney.getText().toString();
        // The amount stays 0 when the text is empty or not a number. For example, "abc" throws in
        // valueOf and the check below then returns silently, while "12.5" gives 12.5 and
        // continues.
        float value = 0;
        try {
            value = Float.valueOf(money);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (value <= 0) {
            return;
        }

        // Uses a raw map because money goes in as a float while the other values are strings.
        Map params = new HashMap<>();
        params.put("user_id", userId());
        String sign = Algorithm.md5("HomeMyaccountrecharge" + ValidateLogin.token(activity));
        params.put("sign", sign);
        params.put("payment_name", "alipay_app");
        params.put("money", value);

        walletService.rechargeAli(params)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(AliOrderResponse.class))
                .subscribe(new DialogObserver<AliOrderResponse>(activity) {
                    @Override
                    public void onNext(final AliOrderResponse response) {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                        // result comes back on the main thread so the Snackbar can be shown.
                        Observable.just(response.response)
                                .subscribeOn(Schedulers.newThread())
                                .map(new Function<String, Map<String, String>>() {
                                    @Override
                                    public Map<String, String> apply(String string) throws Exception {
                                        PayTask alipay = new PayTask(OnlineRechargeActivity.this);
                                        // The second argument asks the SDK to show its loading
                                        // indicator while paying.
                                        return alipay.payV2(response.response, true);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CommonObserver<Map<String, String>>() {
                                    @Override
                                    public void onNext(Map<String, String> result) {
                                        PayResult payResult = new PayResult(result);
                                        // PayResult reads the status from the SDK's result map.
                                        // Any status other than the success value is shown as a
                                        // failure and the screen stays open.
                                        String resultInfo = payResult.getResultStatus();
                                        // 判断resultStatus 为9000则代表支付成功
                                        if (TextUtils.equals(resultInfo, "9000")) {
                                            Snackbar.make(txtHeading, "支付成功", Snackbar.LENGTH_SHORT).show();
                                            doFinish();
                                        } else {
                                            Snackbar.make(txtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // An exception from the SDK call is treated as a failed
                                        // payment, and the screen stays open.
                                        Snackbar.make(txtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
    }


    private void toWeixin() {
        String money = editMoney.getText().toString();
        float value = 0;
        try {
            value = Float.valueOf(money);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (value <= 0) {
            return;
        }


        // Checked before any request, so no order is created when WeChat cannot be opened.
        if (!api.isWXAppInstalled()) {
            Snackbar.make(txtHeading, "您没有安装微信", Snackbar.LENGTH_SHORT).show();
            return;
        }

        Map params = new HashMap<>();
        params.put("user_id", userId());
        String sign = Algorithm.md5("HomeMyaccountrecharge" + ValidateLogin.token(activity));
        params.put("sign", sign);
        params.put("payment_name", "wxpay_app");
        params.put("money", value);

        // Uses recharge instead of rechargeAli and decodes a WXOrderResponse. The sign string is
        // the same as in the Alipay path; only payment_name differs.
        walletService.recharge(params)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(WXOrderResponse.class))
                .subscribe(new DialogObserver<WXOrderResponse>(activity) {
                    @Override
                    public void onNext(WXOrderResponse wxOrderResponse) {
                        WXOrderModel data = wxOrderResponse.response;
                        // With no order data, nothing is sent and the screen stays as it is.
                        if (data != null) {
                            PayReq request = new PayReq();
                            request.appId = data.appid;//appId
                            request.partnerId = data.mch_id;//商户号
                            request.prepayId = data.prepay_id;//预支付交易会话id
                            request.nonceStr = data.nonce_str;//随机字符串
                            // PayReq takes the timestamp as text, so the server value is converted
                            // to a string.
                            request.timeStamp = String.valueOf(data.timestamp);//时间戳
                            request.packageValue = "Sign=WXPay";//固定值
                            request.sign = data.sign;//签名

                            // sendReq only hands the request to WeChat; this method neither waits
                            // for nor reads the payment result.
                            api.sendReq(request);
                        }
                    }
                });
    }

    /**
     * Closes the screen when a PaySuccessEvent is posted. threadMode MAIN delivers it on the main
     * thread, so finish can be called directly. It only fires while the activity is registered
     * with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        doFinish();
    }

    /**
     * Common exit used by both the Alipay success branch and the event handler.
     */
    private void doFinish() {
        finish();
    }
}
