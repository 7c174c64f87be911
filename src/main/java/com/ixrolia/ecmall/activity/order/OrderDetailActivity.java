/*
 * Shows one order's details and lets the buyer act on it: pay, confirm receipt, comment, request a
 * refund or message the seller. initData fetches the order by the id passed in the intent, fills
 * the address, price, goods and log views, and picks which action buttons to show from the order
 * status and each item's refund status. The fields it saves (order_id, pay_type, seller_id,
 * seller_name) feed the click handlers later. Payment goes through the Alipay or WeChat SDK, and
 * on success jumpOrder replaces this screen with the order list. EventBus events reload the order,
 * close the screen or hide the refund button.
 */
package com.ixrolia.ecmall.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cyrenex.HorizontalPosition;
import com.cyrenex.VerticalPosition;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.goodsdetail.CommitOrderActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.activity.refund.AddRefundActivity;
import com.ixrolia.ecmall.event.PaySuccessEvent;
import com.ixrolia.ecmall.event.RefundUpdateEvent;
import com.ixrolia.ecmall.event.UpdateOrderEvent;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.model.order.AliOrderResponse;
import com.ixrolia.ecmall.model.order.OrderDetailModel;
import com.ixrolia.ecmall.model.order.OrderDetailResponse;
import com.ixrolia.ecmall.model.order.OrderGoodsModel;
import com.ixrolia.ecmall.model.order.OrderLogModel;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.model.order.WXOrderModel;
import com.ixrolia.ecmall.model.order.WXOrderResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.PayResult;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.cyrenex.SmartPopupWindow;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * State is filled in stages: _onCreate reads the intent and format strings, onInit creates the
 * services and starts the load, and each successful load overwrites the order fields the buttons
 * use.
 */
public class OrderDetailActivity extends BaseToolbarActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_Bar)
    AppBarLayout appBar;
    @BindView(R.id.txt_name)
    TextView mTxtName;
    @BindView(R.id.txt_phone)
    TextView mTxtPhone;
    @BindView(R.id.txt_address)
    TextView mTxtAddress;
    @BindView(R.id.txt_order_sn)
    TextView mTxtOrderSn;
    @BindView(R.id.txt_order_state)
    TextView mTxtOrderState;
    @BindView(R.id.txt_total_price)
    TextView mTxtTotalPrice;
    @BindView(R.id.txt_discount)
    TextView mTxtDiscount;
    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_pay_way)
    TextView txtPayWay;
    @BindView(R.id.txt_paytime)
    TextView txtPaytime;
    @BindView(R.id.txt_send_time)
    TextView txtSendTime;
    @BindView(R.id.txt_order_date)
    TextView mTxtOrderDate;
    @BindView(R.id.txt_logistics)
    TextView mTxtLogistics;
    @BindView(R.id.linear_goods)
    LinearLayout mLinearGoods;
    @BindView(R.id.linear_log)
    LinearLayout mLinearLog;
    @BindView(R.id.bnt_back)
    Button bntBack;
    @BindView(R.id.bnt_go_comment)
    Button bntGoComment;
    @BindView(R.id.bnt_go_pay)
    Button bntGoPay;
    @BindView(R.id.bnt_sure_received)
    Button bntSureReceived;
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.image_message)
    ImageView imageMessage;
    @BindView(R.id.linear_message)
    LinearLayout linearMessage;
    @BindView(R.id.image_back)
    ImageView imageBack;
    /**
     * Serves the detail, receipt and refund-free order requests; the payment requests go through
     * goodsService instead.
     */
    OrderService orderService;
    /**
     * Order id taken from the intent; used for the detail request, the refund screen and
     * jumpOrder, while payment and receipt use order_id from the server.
     */
    private String mOrderId;
    /**
     * These format strings are read once here so every row built in initData reuses them rather
     * than resolving resources per item.
     */
    private String mPriceFormat;
    private LayoutInflater mInflater;
    private String mReasonFormat;
    private String mOperationFormat;
    private String mQuantityFormat;
    private String addr_id;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // The intent must carry extras, because getExtras() returning null would throw here before
        // anything else runs.
        mOrderId = getIntent().getExtras().getString("KEY_1");
        orderService = ApiService.createOrderService();
        mPriceFormat = getString(R.string.price_format);
        mInflater = LayoutInflater.from(this);
        mReasonFormat = getString(R.string.reason_format);
        mOperationFormat = getString(R.string.order_operation);
        mQuantityFormat = getString(R.string.quantity_format);
        // The fields above are set before the base call, so initData, started from onInit, can
        // read mOrderId and the formats.
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_order_detail;
    }

    /**
     * Maps an item's refund_status code to the label shown on its row; the lookup is exact-case,
     * so a code missing here, or null, hides the label.
     */
    private Map<String, String> mStatusMap = new HashMap<String, String>() {
        {
            put("WAIT_SELLER_AGREE", "等待卖家同意");
            put("SELLER_REFUSE_BUYER", "等待买家修改");
            put("WAIT_SELLER_CONFIRM", "等待卖家确定");
            put("WAIT_ADMIN_AGREE", "等待管理员同意");
            put("SUCCESS", "退款成功");
            put("CLOSED", "退款关闭");
            put("FAILED", "退款失败");
            put("ADD", "申请退款");
        }
    };
    /**
     * Used only for creating the Alipay and WeChat payment orders.
     */
    private GoodsService goodsService;
    /**
     * These four views belong to the pay popup and are assigned once, when the popup is first
     * built in onViewClicked.
     */
    private ImageView iv_pay_way;
    private TextView tv_price;
    private TextView tv_pay;//支付按钮
    private TextView tv_pay_way;
    private SmartPopupWindow commitPop;
    private SmartPopupWindow popupWindow;
    /**
     * Stays "" until a load sees a known payment_code; the pay popup treats "" and any other value
     * as WeChat.
     */
    private String pay_type = ""; //支付方式
    /**
     * Server order id; "" until the first successful load, and the receipt, comment and payment
     * requests all send this value.
     */
    private String order_id="";
    /**
     * seller_id and seller_name are null until a load finishes, so the message screen opened
     * before then gets no recipient.
     */
    private String seller_id;
    private String seller_name;//卖家名称

    @Override
    protected void onInit() {
        super.onInit();
        goodsService = ApiService.createGoodsService();
        // The same IWXAPI instance is reused by wxOrder for the install check and for sending the
        // pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        mTxtHeading.setText(R.string.order_detail);
        // First load; later reloads come from updateOrder.
        initData();
    }

    private void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        // The sign is Algorithm.md5 of a fixed per-endpoint prefix joined to the login token; each
        // request in this class uses its own prefix.
        map.put("sign", Algorithm.md5("HomeBuyerorderview" + ValidateLogin.token(activity)));
        map.put("order_id", mOrderId);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so a late
        // response does not write into views that are gone.
        orderService.orderDetail(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<OrderDetailResponse>() {
                    @Override
                    public void onNext(OrderDetailResponse response) {
                        OrderModel order_info = response.order_info;
                        // Saved for the message button, which builds its chat target from these
                        // two values.
                        seller_id = response.order_info.seller_id;
                        seller_name = response.order_info.seller_name;
                        order_id=order_info.order_id;
                        // Example: payment_code "epayalipay" sets pay_type to "支付宝支付", so the pay
                        // popup shows Alipay and its button calls aliOrder; an unknown code leaves
                        // pay_type as it was.
                        if ("wxpay_app".equals(order_info.payment_code)||"epaywxpay".equals(order_info.payment_code)) {
                            pay_type="微信支付";
                        } else if ("alipay_app".equals(order_info.payment_code)||"epayalipay".equals(order_info.payment_code)){
                            pay_type="支付宝支付";
                        }
                        txtPayWay.setText(pay_type);
                        mTxtOrderSn.setText(order_info.order_sn);
                        txtPaytime.setText(order_info.pay_time);
                        mTxtOrderState.setText(order_info.status_name);

                        // status_name must be non-null, since a switch on a null String throws
                        // NullPointerException; a status not listed leaves the four buttons as
                        // they already were.
                        switch (order_info.status_name) {
                            case "待付款":
                                //付款
                                bntGoPay.setVisibility(View.VISIBLE);
                                bntGoComment.setVisibility(View.GONE);
                                bntSureReceived.setVisibility(View.GONE);
                                bntBack.setVisibility(View.GONE);
                                break;
                            case "待发货":
                                bntGoPay.setVisibility(View.GONE);
                                bntGoComment.setVisibility(View.GONE);
                                bntSureReceived.setVisibility(View.GONE);
                                bntBack.setVisibility(View.GONE);
                                break;
                            case "已发货":
                                //确认收货
                                bntGoPay.setVisibility(View.GONE);
                                bntGoComment.setVisibility(View.GONE);
                                bntSureReceived.setVisibility(View.VISIBLE);
                                bntBack.setVisibility(View.GONE);
                                break;
                            case "已完成":
                                //评论
                                bntGoPay.setVisibility(View.GONE);
                                // The comment button appears only when evaluation_status is
                                // exactly "0", meaning the order has not been reviewed yet.
                                if ("0".equals(order_info.evaluation_status)) {
                                    bntGoComment.setVisibility(View.VISIBLE);
                                } else {
                                    bntGoComment.setVisibility(View.GONE);
                                }
                                bntSureReceived.setVisibility(View.GONE);
                                bntBack.setVisibility(View.GONE);
                                break;
                        }

                        // The three amounts are passed through the same price format, so they
                        // display in one style.
                        mTxtTotalPrice.setText(String.format(mPriceFormat, order_info.price_amount));
                        mTxtDiscount.setText(String.format(mPriceFormat, order_info.tax_price_amount));
                        mTxtPrice.setText(String.format(mPriceFormat, order_info.order_amount));
                        mTxtOrderDate.setText(order_info.add_time);
                        OrderDetailModel order_detail = response.order_detail;
                        // A reload (UpdateOrderEvent) fills the goods and log rows afresh.
                        mLinearGoods.removeAllViews();
                        mLinearLog.removeAllViews();
                        mTxtName.setText(order_detail.order_extm.consignee);
                        mTxtPhone.setText(order_detail.order_extm.phone_mob);
                        // Region and street are joined with no separator.
                        mTxtAddress.setText(order_detail.order_extm.region_name + order_detail.order_extm.address);
                        addr_id = order_detail.order_extm.addr_id; // 地址id
                        mTxtLogistics.setText(String.format(mPriceFormat, order_detail.order_extm.shipping_fee));
                        // A null goods list leaves the goods area empty and its visibility
                        // unchanged; the log list below is handled the same way.
                        if (order_detail.goods_list != null) {
                            for (final OrderGoodsModel model : order_detail.goods_list) {
                                View view = mInflater.inflate(R.layout.order_sub_item, mLinearGoods, false);
                                //店铺名字
                                TextView storeName = view.findViewById(R.id.tv_store_name);
                                // Every row shows the same seller name from order_info, since one
                                // order has one seller.
                                storeName.setText(response.order_info.seller_name);

                                TextView size = view.findViewById(R.id.txt_goods_size);
                                ImageView imageView = view.findViewById(R.id.image_goods);
                                // goods_image is a path joined onto site_url to form the image
                                // address.
                                Glide.with(view.getContext())
                                        .load(response.site_url + model.goods_image)
                                        .into(imageView);
                                ((TextView) view.findViewById(R.id.txt_goods_name)).setText(model.goods_name);
                                ((TextView) view.findViewById(R.id.txt_price)).setText(String.format(mPriceFormat, model.price));
                                // Concatenation with "" turns any specification value into text,
                                // and a null one shows as "null".
                                size.setText("" + model.specification);
                                TextView tv_refund = view.findViewById(R.id.txt_refund);
                                tv_refund.setTag(model);
                                // Example: refund_status "SUCCESS" gives "退款成功" and the label
                                // shows; "add" in lower case finds no entry, so the label hides
                                // and the ADD branch is never reached.
                                String status = mStatusMap.get(model.refund_status);
                                if (TextUtils.isEmpty(status)) {
                                    tv_refund.setVisibility(View.GONE);
                                } else {
                                    tv_refund.setText(status);
                                    tv_refund.setVisibility(View.VISIBLE);
                                    // Runs after the status switch, so it overrides the buttons
                                    // chosen there: only the refund button stays visible, and the
                                    // row's label is hidden again.
                                    if ("ADD".equalsIgnoreCase(model.refund_status)) {
                                        //可以申请退款
                                        tv_refund.setVisibility(View.GONE);
                                        bntGoPay.setVisibility(View.GONE);
                                        bntGoComment.setVisibility(View.GONE);
                                        bntSureReceived.setVisibility(View.GONE);
                                        bntBack.setVisibility(View.VISIBLE);
                                        // With several ADD items, each row replaces this listener,
                                        // so the button opens the refund form for the last such
                                        // item.
                                        bntBack.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("KEY_1", mOrderId);
                                                bundle.putString("KEY_2", model.goods_id);
                                                bundle.putString("KEY_3", model.spec_id);
                                                bundle.putString("tag", "order");
                                                // The refund form gets the order id, goods id and
                                                // spec id plus tag "order" as the source of the
                                                // request.
                                                startActivity(AddRefundActivity.class, bundle);
                                            }
                                        });
                                    }
                                }
                                ((TextView) view.findViewById(R.id.txt_specification)).setText(String.format(mQuantityFormat, model.quantity));
                                mLinearGoods.addView(view);
                                // Tapping a goods row opens CommitOrderActivity for that item's
                                // spec_id.
                                view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(v.getContext(), CommitOrderActivity.class);
                                        intent.putExtra("spec_id", model.spec_id);
                                        startActivity(intent);
                                    }
                                });
                            }
                            mLinearGoods.setVisibility(View.VISIBLE);
                        }

                        // Each log row shows the operator, then log time with the new status, then
                        // the remark, through the format strings read in _onCreate.
                        if (order_detail.order_logs != null) {
                            for (final OrderLogModel model : order_detail.order_logs) {
                                View view = mInflater.inflate(R.layout.order_log_item, mLinearLog, false);
                                ((TextView) view.findViewById(R.id.txt_name)).setText(model.operator);
                                ((TextView) view.findViewById(R.id.txt_operation)).setText(String.format(mOperationFormat, model.log_time, model.changed_status));
                                ((TextView) view.findViewById(R.id.txt_remark)).setText(String.format(mReasonFormat, model.remark));
                                mLinearLog.addView(view);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Load failures only show the message; the views keep whatever the
                        // previous load put there.
                        Snackbar.make(mLinearGoods, error.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
   
    @OnClick(R.id.image_message)
    public void click(View view) {
        Bundle bundle=new Bundle();
        PrivyMessageModel model=new PrivyMessageModel();
        model.receiverid=seller_id;
        model.contact_name=seller_name;
        bundle.putParcelable("KEY_1", Parcels.wrap(model));
        startActivity(PrivyMessageDetailActivity.class,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick methods; the click handlers in this class
        // are wired only by this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bnt_go_comment, R.id.bnt_go_pay, R.id.bnt_sure_received})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bnt_go_comment:
                //评论
                Bundle bundle=new Bundle();
                // The comment screen receives the server order id, not the one from the intent.
                bundle.putString("KEY_1",order_id);
                startActivity(OrderCommentActivity.class,bundle);
                break;
            case R.id.bnt_go_pay:
                //去付款
                if (commitPop==null){
                    View payPopView=View.inflate(this,R.layout.pop_commit,null);
                    tv_price = payPopView.findViewById(R.id.tv_price);
                    tv_pay_way = payPopView.findViewById(R.id.tv_pay_way);
                    tv_pay = payPopView.findViewById(R.id.tv_pay);
                    iv_pay_way = payPopView.findViewById(R.id.iv_pay_way);

                    commitPop = SmartPopupWindow.Builder.build(this, payPopView)
                            .setAlpha(0.4f)
                            .setOutsideTouchDismiss(true)
                            .createPopupWindow();
                    payPopView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commitPop.dismiss();
                        }
                    });
                    // Stretches the popup to the full screen width.
                    commitPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                }

                // Shows Alipay only for an Alipay order; every other pay_type, including "", shows
                // WeChat.
                switch (pay_type) {
                    case "支付宝支付":
                        tv_pay_way.setText("支付宝支付");
                        iv_pay_way.setImageResource(R.mipmap.zhifubao);
                        break;
                    default:
                        tv_pay_way.setText("微信支付");
                        iv_pay_way.setImageResource(R.mipmap.weixin);
                        break;
                }
                // Copies the already formatted order total shown on screen, so the popup matches
                // it exactly.
                tv_price.setText(mTxtPrice.getText().toString());
                // Anchors the popup below the total, aligned to its right edge.
                commitPop.showAtAnchorView(mTxtPrice, VerticalPosition.BELOW, HorizontalPosition.ALIGN_RIGHT, true);
                // The listener is set again on each open, replacing the last one, so it reads the
                // current pay_type.
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup closes before the payment request starts, whichever channel is
                        // picked.
                        commitPop.dismiss();
                        switch (pay_type) {
                            case "支付宝支付":
                                aliOrder();
                                break;
                            default:
                                wxOrder();
                                break;
                        }
                    }
                });

                break;
            case R.id.bnt_sure_received:
                confirmReceipt();
                break;
        }
    }

    /**
     * Tells the server the buyer has received the order, using the server order id and a sign with
     * its own prefix.
     */
    private void confirmReceipt() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        map.put("sign", Algorithm.md5("HomeBuyerorderconfirm_order" + ValidateLogin.token(activity)));
        map.put("order_id", order_id);
        orderService.receipt(map)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(String.class))
                .subscribe(new DialogObserver<String>(activity) {
                    @Override
                    public void onNext(String s) {
                        Toast.makeText(activity,"操作成功",Toast.LENGTH_SHORT).show();
                        // Hides the button at once, then posts UpdateOrderEvent so updateOrder
                        // reloads this screen and other subscribers can refresh too.
                        bntSureReceived.setVisibility(View.GONE);
                        EventBus.getDefault().post(new UpdateOrderEvent());
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // The base observer handles the error first; the toast then shows the
                        // server or network message.
                        Toast.makeText(activity,error.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Creates an Alipay payment on the server for this order, then hands the returned order string
     * to the Alipay SDK.
     */
    private void aliOrder() {
        // 支付宝
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", userId());
        map.put("sign", Algorithm.md5("HomeCashierpost_order" + ValidateLogin.token(activity)));
        map.put("order_ids", order_id);
        map.put("payment_code", "alipay_app");
        map.put("payment_name", "手机支付宝支付");

        // payment_code "alipay_app" tells the server which channel to prepare; wxOrder sends
        // "wxpay_app" to the same endpoint prefix.
        goodsService.commitOrderALI(map)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(AliOrderResponse.class))
                .subscribe(new DialogObserver<AliOrderResponse>(activity) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        Snackbar.make(mTxtHeading, error.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(final AliOrderResponse response) {
                        // A null response starts no payment and shows nothing.
                        if (response != null) {
                            // payV2 runs on a new thread and its result is observed on the main
                            // thread, so the Snackbars and jumpOrder below touch views only on the
                            // UI thread.
                            Observable.just(response.response)
                                    .subscribeOn(Schedulers.newThread())
                                    .map(new Function<String, Map<String, String>>() {
                                        @Override
                                        public Map<String, String> apply(String s) throws Exception {
                                            PayTask alipay = new PayTask(OrderDetailActivity.this);
                                            return alipay.payV2(response.response, true);
                                        }
                                    })
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CommonObserver<Map<String, String>>() {
                                        @Override
                                        public void onNext(Map<String, String> pay_data) {
                                            // PayResult reads the status out of the map payV2
                                            // returned.
                                            PayResult payResult = new PayResult(pay_data);
                                            String resultStatus = payResult.getResultStatus();// 判断resultStatus 为9000则代表支付成功
                                            if (TextUtils.equals(resultStatus, "9000")) {
                                                Snackbar.make(mTxtHeading, "支付成功", Snackbar.LENGTH_SHORT).show();
                                                // On success this screen is replaced by the order
                                                // list; on failure the user stays here and can tap
                                                // pay again.
                                                jumpOrder();
                                            } else {
                                                Snackbar.make(mTxtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable error) {
                                            // An exception thrown by the SDK call is reported as a
                                            // failed payment.
                                            Snackbar.make(mTxtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();
                                        }
                                    });
                        }
                    }
                });

    }

    /**
     * Created in onInit and used only by wxOrder.
     */
    private IWXAPI api;

    /**
     * Creates a WeChat payment on the server and sends the returned prepay data to the WeChat app.
     */
    private void wxOrder() {
        // Stops before any server call when WeChat is missing, so no payment is created.
        if (!api.isWXAppInstalled()) {
            Snackbar.make(mTxtHeading, "您没有安装微信", Snackbar.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", userId());
        map.put("sign", Algorithm.md5("HomeCashierpost_order" + ValidateLogin.token(activity)));
        map.put("order_ids", order_id);
        map.put("payment_code", "wxpay_app");
        map.put("payment_name", "手机微信支付");
        goodsService.commitOrderWX(map)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(WXOrderResponse.class))
                .subscribe(new DialogObserver<WXOrderResponse>(activity) {
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        Snackbar.make(mTxtHeading, error.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(WXOrderResponse response) {
                        WXOrderModel wxResponse = response.response;
                        // A null prepay payload sends nothing to WeChat and shows no message.
                        if (wxResponse != null) {
                            PayReq req = new PayReq();
                            req.appId = wxResponse.appid;
                            req.partnerId = wxResponse.mch_id;
                            req.prepayId = wxResponse.prepay_id;
                            req.nonceStr = wxResponse.nonce_str;
                            req.timeStamp = String.valueOf(wxResponse.timestamp);
                            // Fixed package value the WeChat app payment request takes; the other
                            // fields come straight from the server response.
                            req.packageValue = "Sign=WXPay";
                            req.sign = wxResponse.sign;
                            // The payment result does not come back to this method; completion
                            // reaches this screen only as a PaySuccessEvent, handled by
                            // paySuccess.
                            api.sendReq(req);
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent event) {
        jumpOrder();
    }

    private void jumpOrder() {
        // Forwards this screen's own extras to the order list, then finish removes the detail
        // screen from the back stack.
        startActivity(OrderActivity.class, getIntent().getExtras());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refoundSuccess(RefundUpdateEvent event) {
        bntBack.setVisibility(View.GONE);
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(UpdateOrderEvent event) {
        initData();
    }
    
}
