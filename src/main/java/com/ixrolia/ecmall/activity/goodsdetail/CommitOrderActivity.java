/*
 * Builds the checkout screen for one goods spec. On init it posts the spec id with quantity 1 to
 * the goods service, then fills the goods, price, store and default-address views from the first
 * goods list in the reply. The user can swap the address through SelectAddressActivity and pick a
 * pay method in a bottom popup, which writes the method label into tvPayWay. Tapping pay opens a
 * confirm popup whose button routes by that same label to wxOrder or aliOrder, and both need
 * addr_id to be set first. A successful Alipay result here, or a PaySuccessEvent, opens the order
 * list and closes this screen.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.cyrenex.HorizontalPosition;
import com.cyrenex.VerticalPosition;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.activity.mine.MyInfoActivity;
import com.ixrolia.ecmall.activity.mine.SelectAddressActivity;
import com.ixrolia.ecmall.activity.order.OrderActivity;
import com.ixrolia.ecmall.event.InfoUnComplete;
import com.ixrolia.ecmall.event.PaySuccessEvent;
import com.ixrolia.ecmall.model.goods.AddressBean;
import com.ixrolia.ecmall.model.goods.GoodsListBean;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.model.order.AliOrderResponse;
import com.ixrolia.ecmall.model.order.WXOrderModel;
import com.ixrolia.ecmall.model.order.WXOrderResponse;
import com.ixrolia.ecmall.model.user.AddressModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.CommitOrder;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.PayResult;
import com.ixrolia.ecmall.util.SPUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Views are injected by ButterKnife in onCreate. The text of tvPayWay and tv_amount also serves as
 * state that the pay flow reads back later.
 */
public class CommitOrderActivity extends BaseActivity {

    @BindView(R.id.linear_message)
    LinearLayout linearMessage;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.image_message)
    ImageView imageMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    // Goods
    @BindView(R.id.image_goods)
    ImageView imageGoods;
    @BindView(R.id.txt_goods_name)
    TextView txtGoodsName;
    @BindView(R.id.txt_specification)
    TextView txtSpecification;
    @BindView(R.id.txt_goods_color)
    TextView txtGoodsColor;
    @BindView(R.id.txt_goods_size)
    TextView txtGoodsSize;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.cb_shoping_fee)
    CheckBox cb_shoping_fee;
    @BindView(R.id.cb_txt_fee)
    CheckBox cb_txt_fee;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.app_Bar)
    AppBarLayout appBar;
    @BindView(R.id.rl_bottom111)
    View rl_bottom111;
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    @BindView(R.id.iv_arr)
    ImageView ivArr;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;


    private String mPriceFormat;
    private String mIntegralExplainFormat;
    private OrderService mOrderService;
    private final int SHIPPING = 0x1000;
    private final int COUPON = 0x1001;
    private final int ADDRESS = 0x2000;
    private int pay_way = 1;
    private TextView tv_price;
    private TextView tv_pay;
    private TextView tv_pay_way;
    private ImageView iv_pay_way;
    /**
     * Pay-method popup, built on the first showPayWayPop call and then reused. It is not the popup
     * local to onInit that shows the fee tips.
     */
    private SmartPopupWindow popupWindow;
    /**
     * Confirm popup, built on the first pay tap. tv_price, tv_pay_way, tv_pay and iv_pay_way point
     * into its layout and stay null until then.
     */
    private SmartPopupWindow commitPop;
    private IWXAPI api;
    private GoodsService goodsService;
    /**
     * Address id sent with every order. It is set from the server default in initAddress or from
     * the picked address in showAddress, and both order methods refuse to run while it is empty.
     */
    private String addr_id;

    @Override
    protected void onInit() {
        super.onInit();
        mOrderService = ApiService.createOrderService();
        // The same app id creates the API object and registers it. wxOrder relies on this object
        // for the install check and for sending the pay request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        mPriceFormat = "￥%.2f";
        mIntegralExplainFormat = getString(R.string.integral_explain_format);
        mTxtHeading.setText("优  选  商  城");

        goodsService = ApiService.createGoodsService();
        // Preview request: the quantity is fixed at "1" and spec_id comes from the launching
        // intent. The sign is an MD5 of a fixed prefix joined with the login token, the same value
        // later sent with both order requests.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id",userId());
        stringStringMap.put("spec_id",getIntent().getStringExtra("spec_id"));
        stringStringMap.put("number","1");
        stringStringMap.put("token", SPUtils.getString(CommitOrderActivity.this, "token"));
        stringStringMap.put("sign", Algorithm.md5("HomeOrderget_list" + ValidateLogin.token(activity)));
        // The subscription is dropped on DESTROY, so a late reply does not reach the views of a
        // destroyed activity.
        goodsService.commitOrder(stringStringMap).compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(applySchedulers())
                .compose(handleResult()).subscribe(new CommonObserver<CommitOrder>() {
            @Override
            public void onNext(CommitOrder commitOrder) {
                // Only the first goods list is shown. Without an address in the reply addr_id
                // stays null, so both order methods stop at their address check until the user
                // picks one.
                initGoods(commitOrder.goods_list.get(0));
                if (commitOrder.address != null)
                    initAddress(commitOrder.address);
            }

            @Override
            public void onError(Throwable e) {
                Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT).show();
            }
        });
        View inflate = View.inflate(this, R.layout.pop_id_card, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        // This local popup is separate from the field popupWindow. Both fee checkboxes share it
        // and only swap the tv_content text before showing it.
        SmartPopupWindow popupWindow = SmartPopupWindow.Builder.build(this, inflate)
                .setOutsideTouchDismiss(true)
                .createPopupWindow();
        // Disabled, so a tap cannot check it; its listener runs only on programmatic changes such
        // as the dismiss listener below unchecking it.
        cb_shoping_fee.setEnabled(false);
        cb_shoping_fee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_content.setText("包邮");
                if (isChecked) {
                    popupWindow.showAtAnchorView(cb_shoping_fee, VerticalPosition.BELOW, HorizontalPosition.CENTER, true);
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });
        cb_txt_fee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tv_content.setText("税费=购买单价 * 件数 * 税负率优惠券抵扣金额、商品运费均需要计税不同商品的适用税负率不同");
                if (isChecked) {
                    popupWindow.showAtAnchorView(cb_txt_fee, VerticalPosition.BELOW, HorizontalPosition.ALIGN_LEFT, true);
                } else {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }
        });
        // Dismissing the popup, including by an outside touch, unchecks both boxes, so the next
        // check of either box shows its tip again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cb_shoping_fee.setChecked(false);
                cb_txt_fee.setChecked(false);
            }
        });
    }

    /**
     * Fills the goods card from the first item: image path from getSpec_1 under a fixed host,
     * name, specification, unit price and tax. Prices are prefixed with ￥ exactly as returned,
     * with no number formatting.
     */
    private void initGoods(GoodsListBean bean) {
        Glide.with(this).load("https://shop.example/" + bean.items.get(0).getSpec_1()).into(imageGoods);
        txtGoodsName.setText(bean.items.get(0).getGoods_name());
        txtGoodsColor.setText(bean.items.get(0).getSpecification());
        txtPrice.setText("￥" + bean.items.get(0).getPrice());
        TextView tv_txt_fee = findViewById(R.id.tv_txt_fee);
        tv_txt_fee.setText("￥" + bean.items.get(0).getTax_price());
        // The total keeps the form 合计:￥<total>; the pay tap splits this text on the colon to fill
        // the confirm popup, so the label must keep exactly that one ':'.
        tv_amount.setText("合计:￥" + bean.total_price);
        tv_old_price.setText("￥" + bean.price_amount);
        tv_store_name.setText(bean.store_name);
    }

    /**
     * Applies the server's default address and stores its addr_id for the order requests. Region
     * and street are joined with no separator.
     */
    private void initAddress(AddressBean bean) {

        addr_id = bean.addr_id;
        tvUserName.setText(bean.consignee);
        tvUserPhone.setText(bean.phone_mob);
        tvUserAddress.setText(bean.region_name + bean.address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the @BindView fields and @OnClick handlers; the injected views are null until this
        // call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_commit_order;
    }

    /**
     * Tapping pay (iv_pay) builds the confirm popup if needed, then refreshes its method and price
     * on every open, since either may have changed since the last time.
     */
    @OnClick({R.id.image_back, R.id.rl_address, R.id.rl_pay_way, R.id.iv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pay:
                if (commitPop == null) {
                    View inflate = View.inflate(this, R.layout.pop_commit, null);
                    tv_price = inflate.findViewById(R.id.tv_price);
                    tv_pay_way = inflate.findViewById(R.id.tv_pay_way);
                    tv_pay = inflate.findViewById(R.id.tv_pay);
                    iv_pay_way = inflate.findViewById(R.id.iv_pay_way);
                    commitPop = SmartPopupWindow.Builder.build(this, inflate)
                            .setAlpha(0.4f)
                            .setOutsideTouchDismiss(true)
                            .createPopupWindow();
                    inflate.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commitPop.dismiss();
                        }
                    });
                    commitPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                }
                // Maps the chosen method label to the popup's text and icon; any other label
                // leaves them as the previous open set them.
                switch (tvPayWay.getText().toString()) {
                    case "微信":
                        tv_pay_way.setText("微信支付");
                        iv_pay_way.setImageResource(R.mipmap.weixin);
                        break;
                    case "支付宝":
                        tv_pay_way.setText("支付宝支付");
                        iv_pay_way.setImageResource(R.mipmap.zhifubao);
                        break;
                }
                // Example: tv_amount "合计:￥128.00" splits on ':' into "合计" and "￥128.00", so the
                // popup shows "￥128.00".
                tv_price.setText(tv_amount.getText().toString().split(":")[1]);
                commitPop.showAtAnchorView(cb_shoping_fee, VerticalPosition.BELOW, HorizontalPosition.ALIGN_RIGHT, true);
                // A new listener replaces the old one on each open, and it reads tvPayWay at tap
                // time. A label other than the two known ones closes the popup without placing an
                // order.
                tv_pay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commitPop.dismiss();
                        switch (tvPayWay.getText().toString()) {
                            case "微信":
                                wxOrder();
                                break;
                            case "支付宝":
                                aliOrder();
                                break;
                        }
                    }
                });
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.rl_address:
               // The picked address comes back through onActivityResult under the ADDRESS request
               // code.
               Intent intent=new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent,ADDRESS);
                break;
            case R.id.rl_pay_way:
                showPayWayPop();
                break;
        }
    }

    /**
     * Builds the pay-method popup once. Each row checks its own radio button, unchecks the other,
     * writes the method label into tvPayWay and closes the popup.
     */
    private void showPayWayPop() {
        if (null == this.popupWindow) {
            View contentView = View.inflate(this, R.layout.pop_pay_way, null);
            final RadioButton rb_wx = contentView.findViewById(R.id.rb_wx);
            final RadioButton rb_zfb = contentView.findViewById(R.id.rb_zfb);
            contentView.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rb_zfb.setChecked(false);
                    rb_wx.setChecked(true);

                    tvPayWay.setText("微信");
                    popupWindow.dismiss();
                }
            });
            contentView.findViewById(R.id.ll_zfb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rb_zfb.setChecked(true);
                    rb_wx.setChecked(false);
                    tvPayWay.setText("支付宝");
                    popupWindow.dismiss();
                }
            });
            this.popupWindow = SmartPopupWindow.Builder.build(this, contentView).setAlpha(0.4f).setOutsideTouchDismiss(true).createPopupWindow();
            this.popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        }
        // Shown on every call, aligned to the bottom of rl_bottom111 and centred.
        this.popupWindow.showAtAnchorView(rl_bottom111, VerticalPosition.ALIGN_BOTTOM, HorizontalPosition.CENTER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful ADDRESS result is read, so a cancelled pick keeps the current address
        // and addr_id. The picked AddressModel arrives Parceler-wrapped under KEY_1.
        if(resultCode==RESULT_OK&&requestCode==ADDRESS){
            Parcelable parcelable = data.getExtras().getParcelable("KEY_1");
            AddressModel address = Parcels.unwrap(parcelable);
            showAddress(address);
        }
    }

    private void showAddress(AddressModel model){
        addr_id=model.addr_id;
        tvUserName.setText(model.consignee);
        tvUserPhone.setText(model.phone_mob);
        // In "%1s%2s" the digits are minimum widths, not argument indexes: an empty region_name
        // prints as one space, and a one-character address gets one leading space.
        tvUserAddress.setText(String.format("%1s%2s",model.region_name,model.address));
    }

    /**
     * Places an Alipay order. The request carries the preview fields plus addr_id and the
     * alipay_app payment code, and it stops with a prompt before any network call if no address is
     * set.
     */
    private void aliOrder(){
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id",userId());
        stringStringMap.put("sign", Algorithm.md5("HomeOrderget_list" + ValidateLogin.token(activity)));
        stringStringMap.put("spec_id",getIntent().getStringExtra("spec_id"));
        if (TextUtils.isEmpty(addr_id)) {
            Snackbar.make(mTxtHeading, "请添加地址", Snackbar.LENGTH_SHORT).show();
            return;
        }
        stringStringMap.put("addr_id",addr_id);
        stringStringMap.put("number","1");
        stringStringMap.put("payment_code","alipay_app");
        stringStringMap.put("payment_name","手机支付宝支付");
        // On error, super.onError runs first and then the message appears in a Snackbar.
        goodsService.commitALI(stringStringMap).compose(applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(AliOrderResponse.class))  .subscribe(new DialogObserver<AliOrderResponse>(activity) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Snackbar.make(mTxtHeading, t.getMessage(), Snackbar.LENGTH_SHORT).show();

            }

            @Override
            public void onNext(final AliOrderResponse aliOrderResponse) {

                if (aliOrderResponse != null) {
                    // PayTask.payV2 blocks until the payment UI returns, so it runs on a new
                    // thread, and the result is observed on the main thread before any view is
                    // touched.
                    Observable.just(aliOrderResponse.response).subscribeOn(Schedulers.newThread())
                            .map(new Function<String, Map<String, String>>() {
                                @Override
                                public Map<String, String> apply(String orderInfo) throws Exception {
                                    PayTask alipay = new PayTask(CommitOrderActivity.this);
                                    return alipay.payV2(aliOrderResponse.response,true);
                                }
                            }).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CommonObserver<Map<String, String>>() {
                                @Override
                                public void onNext(Map<String, String> stringStringMap) {
                                    PayResult payResult = new PayResult(stringStringMap);
                                    String resultStatus = payResult.getResultStatus();
                                    // Only result status "9000" leads to the success prompt and
                                    // the order list. Any other status, or an error in the pay
                                    // thread, shows the failure prompt and the user stays on this
                                    // screen.
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        Snackbar.make(mTxtHeading, "支付成功", Snackbar.LENGTH_SHORT).show();

                                        jumpOrder();
                                    } else {
                                        Snackbar.make(mTxtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();

                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Snackbar.make(mTxtHeading, "支付失败", Snackbar.LENGTH_SHORT).show();

                                }
                            });
                }
            }
        });
    }

    /**
     * Places a WeChat order. It checks that the WeChat app is installed and an address is chosen,
     * in that order, then sends the order request and turns the returned prepay fields into a
     * PayReq for the SDK.
     */
    private void wxOrder() {
        if (!api.isWXAppInstalled()) {
            Snackbar.make(mTxtHeading, "您没有安装微信", Snackbar.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("user_id",userId());
        stringStringMap.put("sign", Algorithm.md5("HomeOrderget_list" + ValidateLogin.token(activity)));
        stringStringMap.put("spec_id",getIntent().getStringExtra("spec_id"));
        if (TextUtils.isEmpty(addr_id)){
            Snackbar.make(mTxtHeading, "请添加地址", Snackbar.LENGTH_SHORT).show();
            return;
        }
        stringStringMap.put("addr_id",addr_id);
        stringStringMap.put("number","1");
        stringStringMap.put("payment_code","wxpay_app");
        stringStringMap.put("payment_name","手机微信支付");
        goodsService.commitWX(stringStringMap).compose(applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(WXOrderResponse.class)).subscribe(new DialogObserver<WXOrderResponse>(activity) {
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                Snackbar.make(mTxtHeading, t.getMessage(), Snackbar.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(WXOrderResponse wxOrderResponse) {
                // A null response body skips the pay request without a prompt. The numeric
                // timestamp is sent as its decimal string.
                WXOrderModel data = wxOrderResponse.response;
                if (data != null) {
                    PayReq req = new PayReq();
                    req.appId = data.appid;
                    req.partnerId = data.mch_id;
                    req.prepayId = data.prepay_id;
                    req.nonceStr = data.nonce_str;
                    req.timeStamp = String.valueOf(data.timestamp);
                    // packageValue is a fixed literal. Every signed field comes from the server
                    // reply and is passed through unchanged.
                    req.packageValue = "Sign=WXPay";
                    req.sign = data.sign;
                    // This call does not wait for a result; the screen moves on only when a
                    // PaySuccessEvent reaches paySuccess.
                    api.sendReq(req);
                }
            }
        });
    }

    /**
     * Delivered on the main thread. It moves to the order list the same way a successful Alipay
     * result does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(PaySuccessEvent paySuccessEvent) {
        jumpOrder();
    }

    /**
     * Opens OrderActivity with no extras and finishes this screen, so going back does not return
     * to the paid checkout.
     */
    private void jumpOrder() {
        startActivity(OrderActivity.class, null);
        finish();
    }


    /**
     * Opens a private chat with the store returned by Const.getStore(), passing its id and name as
     * a Parceler-wrapped PrivyMessageModel under KEY_1.
     */
    @OnClick(R.id.linear_message)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        PrivyMessageModel model = new PrivyMessageModel();
        model.receiverid = Const.getStore().store_id;
        model.contact_name = Const.getStore().store_name;
        bundle.putParcelable("KEY_1", Parcels.wrap(model));
        startActivity(PrivyMessageDetailActivity.class, bundle);
    }

    /**
     * Closes the confirm popup if it is showing, so it does not stay up behind the next screen,
     * then opens MyInfoActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoUncomplete(InfoUnComplete complete){
        if (commitPop!=null&&commitPop.isShowing()){
            commitPop.dismiss();
        }
        startActivity(MyInfoActivity.class, null);
    }
}
