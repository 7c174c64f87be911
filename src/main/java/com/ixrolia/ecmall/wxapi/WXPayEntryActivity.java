/*
 * Receives WeChat SDK callbacks after a WeChat Pay attempt and turns the result into a toast and
 * app events. _onCreate creates the SDK handle and passes it the launching intent, and onNewIntent
 * passes it each later intent. The SDK then calls onResp with the pay result. That result is moved
 * to the main thread and shown to the user, and a success is also broadcast over EventBus, before
 * the activity finishes.
 */
package com.ixrolia.ecmall.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.event.PaySuccessEvent;
import com.ixrolia.ecmall.event.UpdateOrderEvent;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    /**
     * Created in _onCreate and reused in onNewIntent to dispatch later intents.
     */
    private IWXAPI api;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_wx_pay_entry;
    }

    @Override
    protected boolean _onCreate(Bundle savedInstanceState) {
        // Stops setup when the base class reports failure, so no SDK handle is created.
        if (!super._onCreate(savedInstanceState)) {
            return false;
        }

        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        setContentView(layout);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it, then lets the SDK parse it,
        // which may call onResp.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        Log.d("WXPayEntry", "Type->" + resp.getType() + " ErrorCode->" + resp.errCode);

        // Only pay responses are handled; any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Observable.just emits the code once and then completes, so onNext shows the toast
            // before onComplete closes the activity, both on the main thread.
            Observable.just(resp.errCode).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommonObserver<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            // Every code other than success and user cancel is reported as a
                            // failure.
                            if (integer == BaseResp.ErrCode.ERR_OK) {
                                showShortToast(R.string.wx_pay_success);
                                // Both events are posted only on ERR_OK, after the success toast.
                                EventBus.getDefault().post(new UpdateOrderEvent());
                                EventBus.getDefault().post(new PaySuccessEvent());
                            } else if (integer == BaseResp.ErrCode.ERR_USER_CANCEL) {
                                showShortToast(R.string.wx_pay_cancel);
                            } else {
                                showShortToast(R.string.wx_pay_fail);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            finish();
                        }
                    });
        }

    }
}
