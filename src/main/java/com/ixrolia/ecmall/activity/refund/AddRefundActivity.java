/*
 * Screen for applying for a refund on one order item, or for editing an existing refund. onInit
 * reads the ids from the intent, loads the refundable limits either through the new-refund query
 * (tag "order") or through the saved refund's details, and fills the shipped-state and reason
 * spinners from two further requests. On submit, click checks and parses both fee fields, sums
 * them into a total, and createObservable chooses the add or edit endpoint by whether a refund id
 * was set. A successful submit posts RefundUpdateEvent on each reply and UpdateOrderEvent when the
 * stream completes, then finishes.
 */
package com.ixrolia.ecmall.activity.refund;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.event.RefundUpdateEvent;
import com.ixrolia.ecmall.event.UpdateOrderEvent;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.refund.RefundDetailResponse;
import com.ixrolia.ecmall.model.refund.RefundFeeModel;
import com.ixrolia.ecmall.model.refund.RefundFeeResponse;
import com.ixrolia.ecmall.model.refund.RefundModel;
import com.ixrolia.ecmall.model.refund.RefundReasonResponse;
import com.ixrolia.ecmall.model.refund.ShippingResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.refund.RefundService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退款
 *
 */
public class AddRefundActivity extends BaseToolbarActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.txt_fee)
    TextView mTxtFee;
    @BindView(R.id.edit_goods_fee)
    EditText mEditGoodsFee;
    @BindView(R.id.txt_shipping_fee)
    TextView mTxtShippingFee;
    @BindView(R.id.edit_shipping_fee)
    EditText mEditShippingFee;
    @BindView(R.id.spinner_shipping)
    Spinner mSpinnerShipping;
    @BindView(R.id.spinner_refund)
    Spinner mSpinnerRefund;
    @BindView(R.id.edit_explain)
    EditText mEditExplain;

    private RefundService refundService;
    private String mOrderId;
    private String mGoodsId;
    private String mSpecId;
    /**
     * Empty string when the extra is absent; click then leaves refund_id out, which selects the
     * add endpoint.
     */
    private String mRefundId;

    @Override
    protected void onInit() {
        super.onInit();
        findViewById(R.id.image_message).setVisibility(View.GONE);
        mTxtHeading.setText(R.string.apply_refund);
        refundService = ApiService.createRefundService();

        // Extras KEY_1 to KEY_3 are the order, goods and spec ids, KEY_4 the refund id and KEY_5 a
        // prefilled explanation.
        Bundle bundle = getIntent().getExtras();
        Map<String, Object> param = new HashMap<>();
        mOrderId = bundle.getString("KEY_1");
        mGoodsId = bundle.getString("KEY_2");
        mSpecId = bundle.getString("KEY_3");
        mRefundId = bundle.getString("KEY_4", "");
        mEditExplain.setText(bundle.getString("KEY_5", ""));

        // Only the tag "order" takes the new-refund path, which fills the map created above; any
        // other tag, or none, loads the saved refund by its id.
        if ("order".equals(getIntent().getStringExtra("tag"))) {
            initPrice(param);
        } else {
            //修改退款记录需要重新查询
            getPrice();
        }

        // Each request gets its own map, so these puts do not change the map already handed to
        // initPrice.
        param = new HashMap<>();
        param.put("user_id", userId());
        param.put("sign", Algorithm.md5("HomeMyrefundget_shipped_list" + ValidateLogin
                .token(activity)));
        refundService.shipped(param)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(ShippingResponse.class))
                .subscribe(new CommonObserver<ShippingResponse>() {
                    // Errors are shown; the spinner then keeps no adapter and getSelectedItem
                    // returns null on submit.
                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ShippingResponse shippingResponse) {
                        // A null list leaves the spinner without an adapter, so nothing can be
                        // selected.
                        List<String> list = shippingResponse.shipped_list;
                        if (list != null) {
                            // The adapter takes an array, so the list is copied into one of the
                            // same size.
                            String[] objects = list.toArray(new String[list.size()]);
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R
                                    .layout.spinner_simple_item, objects);
                            dataAdapter.setDropDownViewResource(R.layout.spinner_simple_item);
                            mSpinnerShipping.setAdapter(dataAdapter);
                        }
                    }
                });

        param = new HashMap<>();
        param.put("user_id", userId());
        param.put("sign", Algorithm.md5("HomeMyrefundget_refund_reason" + ValidateLogin
                .token(activity)));
        // Runs in parallel with the shipped-list request; the two replies fill different spinners
        // and may arrive in any order.
        refundService.refundReason(param)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(RefundReasonResponse.class))
                .subscribe(new CommonObserver<RefundReasonResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RefundReasonResponse refundReasonResponse) {
                        // Same handling as the shipped list: a null list leaves the reason spinner
                        // empty.
                        List<String> list = refundReasonResponse.refund_reason_list;
                        if (list != null) {
                            String[] objects = list.toArray(new String[list.size()]);
                            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(activity, R
                                    .layout.spinner_simple_item, objects);
                            dataAdapter.setDropDownViewResource(R.layout.spinner_simple_item);
                            mSpinnerRefund.setAdapter(dataAdapter);
                        }
                    }
                });
    }

    /**
     * 获取退款金额
     */
    private void getPrice() {
        // Reads the stored refund by mRefundId to show the same limit hints as when a new refund
        // is created.
        Map<String, Object> param = new HashMap<>();
        param.put("user_id", userId());
        param.put("sign", Algorithm.md5("HomeMyrefundget_refund_detail" + ValidateLogin
                .token(activity)));
        param.put("refund_id", mRefundId);
        refundService.refundDetail(param)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(RefundDetailResponse.class))
                .subscribe(new DialogObserver<RefundDetailResponse>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RefundDetailResponse refundDetailResponse) {
                        // A reply without a refund object leaves both hint texts as they were.
                        RefundModel refund = refundDetailResponse.refund;
                        if (refund != null) {
                            // Only the upper limits are shown as hints; the fee fields stay empty
                            // and the user still types both amounts.
                            mTxtFee.setText(String.format("最多￥%s元, 退款金额=实际购买单价*件数",
                                    refund.refund_goods_fee));
                            mTxtShippingFee.setText(String.format("最多￥%s元, 分摊运费=退款商品/商品总额*件数",
                                    refund.shipping_fee));
                        }
                    }
                });
    }

    /**
     * 初始化金额
     *
     * @param param 请求参数
     */
    private void initPrice(Map<String, Object> param) {
        // Fills the map passed from onInit with the sign and the order, goods and spec ids that
        // identify the item to refund.
        param.put("user_id", userId());
        param.put("sign", Algorithm.md5("HomeMyrefundrefund_add_get" + ValidateLogin
                .token(activity)));
        param.put("order_id", mOrderId);
        param.put("goods_id", mGoodsId);
        param.put("spec_id", mSpecId);
        Log.d("AddRefundActivity", "order_id=" + mOrderId + ", goods_id=" + mGoodsId
                + ", spec_id=" + mSpecId);
        // The result is parsed as RefundFeeResponse, the type the observer reads.
        refundService.addRefund(param)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(RefundFeeResponse.class))
                .subscribe(new DialogObserver<RefundFeeResponse>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(RefundFeeResponse refundFeeResponse) {
                        // Reads refund_fee here, whereas the edit path reads refund_goods_fee from
                        // RefundModel.
                        RefundFeeModel refund = refundFeeResponse.refund;
                        if (refund != null) {
                            mTxtFee.setText(String.format("最多￥%s元, 退款金额=实际购买单价*件数",
                                    refund.refund_fee));
                            mTxtShippingFee.setText(String.format("最多￥%s元, 分摊运费=退款商品/商品总额*件数",
                                    refund.shipping_fee));
                        }
                    }
                });
    }

    @OnClick({R.id.txt_submit, R.id.linear_message})
    public void click(View view) {
        // Both bound views share this handler, so the view id decides between submitting and
        // opening the message screen.
        if (view.getId() == R.id.txt_submit) {
            Map<String, Object> param = new HashMap<>();
            param.put("user_id", userId());
            param.put("order_id", mOrderId);
            param.put("goods_id", mGoodsId);
            param.put("spec_id", mSpecId);
            // refund_id is added only when non-empty, and createObservable uses its presence to
            // choose edit over add.
            if (!TextUtils.isEmpty(mRefundId)) {
                param.put("refund_id", mRefundId);
            }

            // The goods fee is required; an empty field stops the submit with a prompt and no
            // request is sent.
            String txt = mEditGoodsFee.getText().toString();
            if (TextUtils.isEmpty(txt)) {
                Snackbar.make(mTxtHeading, R.string.refund_amount, Snackbar.LENGTH_SHORT).show();
                return;
            }
            double fee;

            double total;
            // Text that does not parse is rejected before anything is sent.
            Double value = valueOf(txt);
            if (value == null) {
                Snackbar.make(mTxtHeading, R.string.refund_amount, Snackbar.LENGTH_SHORT).show();
                return;
            }
            // The parsed goods fee is both sent on its own and used as the starting value of the
            // total.
            fee = value;
            param.put("refund_goods_fee", fee);
            total = fee;

            // The shipping fee follows the same empty and parse checks, with its own prompt.
            txt = mEditShippingFee.getText().toString();
            if (TextUtils.isEmpty(txt)) {
                Snackbar.make(mTxtHeading, R.string.refund_shipping_amount, Snackbar.LENGTH_SHORT)
                        .show();
                return;
            }
            value = valueOf(txt);
            if (value == null) {
                Snackbar.make(mTxtHeading, R.string.refund_shipping_amount, Snackbar.LENGTH_SHORT)
                        .show();
                return;
            }
            // fee is reused for the shipping amount; total already holds the goods amount.
            fee = value;
            param.put("refund_shipping_fee", fee);
            // The total is the goods fee plus the shipping fee, so a goods fee of 12.5 and a
            // shipping fee of 3 give a total of 15.5.
            total += fee;

            param.put("refund_total_fee", total);
            // getSelectedItem gives the chosen string, or null when the spinner has no adapter or
            // no items, and that value is put into the map as is.
            param.put("refund_shipped", mSpinnerShipping.getSelectedItem());
            param.put("refund_reason", mSpinnerRefund.getSelectedItem());
            txt = mEditExplain.getText().toString().trim();
            // The explanation is optional and only sent when it is non-empty after trimming.
            if (!TextUtils.isEmpty(txt)) {
                param.put("refund_desc", txt);
            }

            // Sign and endpoint are added last, once all fields are in the map.
            createObservable(param)
                    .compose(applySchedulers())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(handleResult(String.class))
                    .subscribe(new DialogObserver<String>(activity) {
                        // Finishing happens on completion rather than in onNext, so
                        // UpdateOrderEvent is posted and the screen closes only after the stream
                        // ends normally.
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            EventBus.getDefault().post(new UpdateOrderEvent());
                            finish();
                        }

                        @Override
                        public void onNext(String s) {
                            // Posted for each reply, before completion, so refund lists can
                            // refresh.
                            EventBus.getDefault().post(new RefundUpdateEvent());
                        }
                    });
        } else if (view.getId() == R.id.linear_message) {
            // Opens the message screen and leaves the refund form in place.
            startActivity(MessageActivity.class);
        }
    }

    /**
     * 申请／修改
     *
     * @param param 请求参数
     * @return 被观察者对象
     */
    private Observable<ResultModel<String>> createObservable(Map<String, Object> param) {
        Observable<ResultModel<String>> observable;
        // A missing key and a null value both count as a new refund here.
        if (param.get("refund_id") == null) {
            // Sign for a new refund uses the add-post route name with the login token.
            param.put("sign", Algorithm.md5("HomeMyrefundrefund_add_post" + ValidateLogin.token
                    (activity)));
            observable = refundService.submitRefund(param);
        } else {
            // Editing signs with the edit route name instead, so the sign must match the endpoint
            // used.
            param.put("sign", Algorithm.md5("HomeMyrefundrefund_edit" + ValidateLogin
                    .token(activity)));
            observable = refundService.editRefund(param);
        }
        return observable;
    }

    /**
     * @param number 数字字符串
     * @return double类型的number
     */
    private Double valueOf(String number) {
        // Any parse failure, null included, gives null.
        try {
            // Double.valueOf trims surrounding spaces, so " 12.5 " gives 12.5, and it also accepts
            // forms such as "1e2", which gives 100.
            return Double.valueOf(number);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_add_refund;
    }
}
