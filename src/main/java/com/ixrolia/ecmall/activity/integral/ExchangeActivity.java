/*
 * Collects an exchange order for one integral goods item and submits it. onInit creates the
 * integral service and reads the goods model from the launching intent. It also shows the goods
 * name and hides the toolbar message icon. Tapping submit builds a request map from the user id, a
 * signature, the goods id, the quantity and any non-empty contact fields. It sends the map through
 * IntegralService.exchange, and on completion the screen closes. Back and message taps are routed
 * through the same click handler.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.model.integral.IntegralGoodsModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.integral.IntegralService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class ExchangeActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.edit_quantity)
    EditText mEditQuantity;
    @BindView(R.id.edit_username)
    EditText mEditUsername;
    @BindView(R.id.edit_address)
    EditText mEditAddress;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_remark)
    EditText mEditRemark;

    /**
     * Created in onInit and used only by the submit branch of click.
     */
    private IntegralService integralService;
    /**
     * Set from the intent in onInit; submit reads its goods_id, so onInit must have run before any
     * click.
     */
    private IntegralGoodsModel model;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void onInit() {
        super.onInit();
        integralService = ApiService.createIntegralService();

        mTxtHeading.setText("兑 换 产 品");

        // The launching intent must carry extras with a parcelled IntegralGoodsModel under
        // "KEY_1"; goods_name and goods_id come from it.
        model = Parcels.unwrap(getIntent().getExtras().getParcelable("KEY_1"));
        mTxtName.setText(model.goods_name);

        findViewById(R.id.image_message).setVisibility(View.GONE);
    }

    @OnClick({R.id.image_back, R.id.linear_message, R.id.txt_submit})
    public void click(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.linear_message) {
            startActivity(MessageActivity.class);
        } else if (view.getId() == R.id.txt_submit) {
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", userId());
            // The signature is the MD5 of this fixed route string joined with the stored login
            // token.
            String sign = "Home" + "My" + "integral" + "integral_goods_log_add";
            map.put("sign", Algorithm.md5(sign + ValidateLogin.token(activity)));
            map.put("goods_id", model.goods_id);

            String quantity = mEditQuantity.getText().toString().trim();
            if (TextUtils.isEmpty(quantity)) {
                Snackbar.make(mTxtHeading, "请输入兑换数量", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // Text that is not an int, including values beyond int range, counts as zero; zero
            // and negatives are rejected here.
            int num;
            try {
                num = Integer.valueOf(quantity);
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num < 1) {
                Snackbar.make(mTxtHeading, "请输入兑换数量", Snackbar.LENGTH_SHORT).show();
                return;
            }
            // The trimmed text is sent, not the parsed number, so an input of " 05" passes the
            // check as 5 but is sent as "05".
            map.put("my_num", quantity);

            // Name, address, phone and remark are optional; each key is added only when its
            // trimmed text is non-empty.
            String username = mEditUsername.getText().toString().trim();
            if (!TextUtils.isEmpty(username)) {
                map.put("my_name", username);
            }

            String address = mEditAddress.getText().toString().trim();
            if (!TextUtils.isEmpty(address)) {
                map.put("my_address", address);
            }

            String phone = mEditPhone.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                map.put("my_mobile", phone);
            }

            String remark = mEditRemark.getText().toString().trim();
            if (!TextUtils.isEmpty(remark)) {
                map.put("my_remark", remark);
            }

            // Schedulers are applied first, then the call is tied to DESTROY so it is dropped if
            // the activity goes away. handleResult then turns the response into a String result or
            // an error.
            integralService.exchange(map)
                    .compose(applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(handleResult(String.class))
                    .subscribe(new DialogObserver<String>(activity) {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // The screen closes only on completion; an error leaves the form
                            // filled in so the user can retry.
                            ExchangeActivity.this.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(String s) {
                            Snackbar.make(mTxtHeading, R.string.success, Snackbar.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
