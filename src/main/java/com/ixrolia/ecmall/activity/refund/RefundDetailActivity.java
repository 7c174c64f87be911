/*
 * Shows the details of one refund and offers the actions the response allows on it. _onCreate
 * reads the refund id from KEY_1, creates the refund service and reads the price format. onInit
 * sets the headings and calls query, which fills the views, stores the seller and the RefundModel,
 * and shows or hides the cancel, request and change buttons. Clicks then use that stored state to
 * message the seller, open the consult thread, cancel, send the request call or edit the refund. A
 * RefundUpdateEvent delivered through EventBus calls query again.
 */
package com.ixrolia.ecmall.activity.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.event.RefundUpdateEvent;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.model.refund.RefundDetailResponse;
import com.ixrolia.ecmall.model.refund.RefundModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.refund.RefundService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class RefundDetailActivity extends BaseNewsActivity {

    @BindView(R.id.app_Bar)
    AppBarLayout appBar;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.image_message)
    ImageView imageMessage;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_refund_status)
    TextView txtRefundStatus;
    @BindView(R.id.txt_refund_date)
    TextView txtRefundDate;
    @BindView(R.id.txt_refund_price)
    TextView txtRefundPrice;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_reason)
    TextView txtReason;
    @BindView(R.id.txt_receipt_status)
    TextView txtReceiptStatus;
    @BindView(R.id.txt_freight)
    TextView txtFreight;
    @BindView(R.id.txt_refund_sn)
    TextView txtRefundSn;
    @BindView(R.id.txt_refund_explain)
    TextView txtRefundExplain;
    @BindView(R.id.txt_refund_price2)
    TextView txtRefundPrice2;
    @BindView(R.id.txt_consult)
    TextView txtConsult;
    @BindView(R.id.txt_change)
    TextView txtChange;
    @BindView(R.id.txt_cancel)
    TextView txtCancel;
    @BindView(R.id.txt_request)
    TextView txtRequest;
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.linear_message)
    LinearLayout linearMessage;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    /**
     * seller_id and seller_name are copied from each detail response and handed to the private
     * message screen; until a response arrives they are null.
     */
    private String seller_id;
    private String seller_name;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without any extras the method returns false before the service, refund id or price
        // format are set.
        if (bundle == null) {
            return false;
        }
        refundService = ApiService.createRefundService();
        mRefundId = bundle.getString("KEY_1", "");
        // The price format resource is read once here and reused for both fees in query.
        mPriceFormat = getString(R.string.price_format);
        return super._onCreate(savedInstanceState);
    }

    private RefundService refundService;
    /**
     * Refund shown on this screen, "" when KEY_1 is absent; it is sent with every request and
     * passed on to the consult and edit screens.
     */
    private String mRefundId;
    private String mPriceFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields and @OnClick handlers to the content view after the
        // base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected void onInit() {
        super.onInit();

        mTxtHeading.setText(R.string.refund_detail);
        // The store label uses the saved app_title preference and falls back to app_name when that
        // value is null or empty.
        tv_store_name.setText(TextUtils.isEmpty(SPUtils.getString(this,"app_title"))?
                getResources().getString(R.string.app_name):SPUtils.getString(this,"app_title"));
        query();
    }

    /**
     * Assigned only when a detail response carries a non-null refund; the change button reads the
     * order, goods, spec and description from it.
     */
    private RefundModel mRefundModel;

    @OnClick({
            R.id.linear_message,
            R.id.txt_consult,
            R.id.txt_cancel,
            R.id.txt_change,
            R.id.txt_request
    })
    void onClick(final View view) {
        // The message screen receives a PrivyMessageModel wrapped with Parceler, with the seller
        // from the last response as receiver and contact name.
        if (view.getId() == R.id.linear_message) {
            Bundle bundle = new Bundle();
            PrivyMessageModel model=new PrivyMessageModel();
            model.receiverid=seller_id;
            model.contact_name=seller_name;
            bundle.putParcelable("KEY_1", Parcels.wrap(model));
            startActivity(PrivyMessageDetailActivity.class,bundle);
        }else if (view.getId() == R.id.txt_consult) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", mRefundId);
            startActivity(ConsultActivity.class, bundle);
        }else if (view.getId() == R.id.txt_cancel){
            // The cancel button stays disabled while the call runs and is enabled again only on
            // error; on success the activity finishes.
            view.setEnabled(false);
            Map<String, String> params = new HashMap<>();
            params.put("user_id",userId());
            // As in query, the sign is the MD5 of this call's own fixed text followed by the login
            // token.
            params.put("sign", Algorithm.md5("HomeMyrefundrefund_cancel"+ValidateLogin.token(activity)));
            params.put("refund_id",mRefundId);
            refundService.cancelRefund(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(this.<String>handleResult(String.class))
                    .subscribe(new DialogObserver<String>(activity) {
                        @Override
                        public void onNext(String s) {
                            Snackbar.make(txtReason, R.string.success, Snackbar.LENGTH_SHORT)
                                    .show();
                            RefundDetailActivity.this.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.setEnabled(true);
                            Snackbar.make(view, e.getMessage(), Snackbar.LENGTH_SHORT)
                                    .show();
                        }
                    });
        }else if (view.getId() == R.id.txt_change){
            Bundle bundle = new Bundle();
            // The edit screen receives the order, goods and spec ids and the description from the
            // last loaded RefundModel, plus the refund id, with tag set to refund.
            bundle.putString("KEY_1", mRefundModel.order_id);
            bundle.putString("KEY_2", mRefundModel.goods_id);
            bundle.putString("KEY_3", mRefundModel.spec_id);
            bundle.putString("KEY_4", mRefundId);
            bundle.putString("KEY_5", mRefundModel.refund_desc);
            bundle.putString("tag","refund");
            startActivity(AddRefundActivity.class,bundle);
        }else if (view.getId() == R.id.txt_request){
            // After a successful request this button stays disabled and the change button is
            // hidden; only an error enables it again.
            view.setEnabled(false);
            Map<String, String> params = new HashMap<>();
            params.put("user_id",userId());
            params.put("sign", Algorithm.md5("HomeMyrefundrefund_ask_customer"+ValidateLogin.token(activity)));
            params.put("refund_id",mRefundId);
            refundService.request(params)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(applySchedulers())
                    .compose(this.<String>handleResult(String.class))
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        public void onNext(String s) {
                            Snackbar.make(view, R.string.success, Snackbar.LENGTH_SHORT)
                                    .show();
                            txtChange.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.setEnabled(true);
                            Snackbar.make(view, e.getMessage(), Snackbar.LENGTH_SHORT)
                                    .show();
                        }
                    });
        }
    }

    /**
     * Loads the refund detail through a DialogObserver and fills the screen; it runs from onInit
     * and again for each RefundUpdateEvent.
     */
    private void query(){
        Map<String, Object> params = new HashMap<>();
        params.put("user_id",userId());
        params.put("sign", Algorithm.md5("HomeMyrefundget_refund_detail"+ValidateLogin.token(activity)));
        params.put("refund_id",mRefundId);
        refundService.refundDetail(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<RefundDetailResponse>handleResult(RefundDetailResponse.class))
                .subscribe(new DialogObserver<RefundDetailResponse>(activity) {
                    // onComplete and onSubscribe only pass through to DialogObserver and add
                    // nothing of their own.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen keeps its previous content and only shows a
                        // Snackbar with the error message.
                        super.onError(e);
                        Snackbar.make(mTxtHeading, e.getMessage(), Snackbar.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void onNext(RefundDetailResponse response) {
                        RefundModel model = response.refund;
                        // A response without a refund leaves every view, both seller fields and
                        // mRefundModel exactly as they were.
                        if (model == null) return;
                        seller_id=model.seller_id;
                        seller_name=model.store_name;
                        txtRefundStatus.setText(model.status_name);
                        // The same formatted goods fee fills both price labels, and the freight
                        // uses the same format string.
                        String price = String.format(mPriceFormat, model.refund_goods_fee);
                        txtRefundPrice.setText(price);
                        txtRefundPrice2.setText(price);
                        txtRefundDate.setText(model.created);
                        txtStoreName.setText(model.store_name);
                        txtReason.setText(model.refund_reason);
                        txtReceiptStatus.setText(model.refund_shipped);
                        txtFreight.setText(String.format(mPriceFormat, model.shipping_fee));
                        txtRefundSn.setText(model.refund_sn);
                        // Goods name, image path and spec come from the launching intent's extras,
                        // not from the response; the image URL is the response's site_url followed
                        // by the image extra.
                        tvGoodsName.setText(getIntent().getStringExtra("goods_name"));
                        txtRefundExplain.setText(model.refund_desc);
                        Glide.with(RefundDetailActivity.this).load(response.site_url+getIntent().getStringExtra("image")).into(ivGoods);
                        tvSize.setText(getIntent().getStringExtra("spec"));

                        // A flag value of exactly 1 shows its button; any other value hides it,
                        // so a reload reflects the current flags.
                        if (model.button != null) {
                            txtCancel.setVisibility(1 == model.button.cancel_status ? View.VISIBLE : View.GONE);
                            txtRequest.setVisibility(1 == model.button.ask_status ? View.VISIBLE : View.GONE);
                            txtChange.setVisibility(1 == model.button.edit_status ? View.VISIBLE : View.GONE);
                        }

                        // mRefundModel is stored only after the views are filled; when button is
                        // null, the three action buttons keep whatever visibility they had before.
                        mRefundModel = model;
                    }
                });
    }

    /**
     * EventBus calls this on the main thread for every RefundUpdateEvent, and the detail is
     * reloaded with the same refund id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(RefundUpdateEvent updateEvent) {
        query();
    }
}
