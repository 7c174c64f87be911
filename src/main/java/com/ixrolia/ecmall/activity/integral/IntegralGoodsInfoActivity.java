/*
 * Shows one points-redeemable goods item. Its id arrives as the "KEY_1" string extra. When the
 * activity initialises, it fetches the item's details from the integral service and fills the
 * name, image, point cost, price and stock views from the response. _onCreate rejects a missing
 * extras bundle or an empty id before the base setup runs, so onInit can rely on mGoodsId being
 * set. The fetched model is kept in a field and shared with the submit click, which passes it on
 * to ExchangeActivity.
 */
package com.ixrolia.ecmall.activity.integral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.model.integral.IntegralGoodsInfoResponse;
import com.ixrolia.ecmall.model.integral.IntegralGoodsModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.integral.IntegralService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.MStatusBarCompat;
import com.ixrolia.ecmall.util.ObtainMobile;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class IntegralGoodsInfoActivity extends BaseToolbarActivity {
    @BindView(R.id.txt_integral)
    TextView mTxtIntegral;
    @BindView(R.id.txt_value)
    TextView mTxtValue;
    @BindView(R.id.txt_exchange)
    TextView mTxtExchange;
    @BindView(R.id.txt_exchanged)
    TextView mTxtExchanged;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    /**
     * Goods id read from the launching intent; it is non-empty once _onCreate reaches the super
     * call.
     */
    private String mGoodsId;
    /**
     * Price format string, loaded in _onCreate before onInit's response callback uses it.
     */
    private String mPriceFormat;

    IntegralService integralService;

    /**
     * Null until a response carries a non-null integral_goods; the submit click checks it before
     * starting the exchange screen.
     */
    private IntegralGoodsModel integralGoodsModel;

    @Override
    protected int getContentLayout() {
        // Status bar setup runs each time the base class asks for the layout id.
        setStatus();
        return R.layout.activity_integral_goods_info;
    }


    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Returning false here, before super._onCreate, leaves the base creation steps unrun when
        // no extras were passed.
        if (bundle == null) {
            return false;
        }
        mGoodsId = bundle.getString("KEY_1");
        if (TextUtils.isEmpty(mGoodsId)) {
            return false;
        }
        mPriceFormat = getString(R.string.price_format);
        return super._onCreate(savedInstanceState);
    }

    /**
     * 设置statusBar为透明，状态栏字体为深色
     */
    public void setStatus() {
        MStatusBarCompat.translucentStatusBar(this, false);
        ObtainMobile.StatusBarLightMode(this);
    }

    @Override
    protected void onInit() {
        super.onInit();

        integralService = ApiService.createIntegralService();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        // The sign is the MD5 of a fixed string concatenated with the current login token, so it
        // differs per token.
        params.put("sign", Algorithm.md5("HomeMyintegralintegral_goods"+ValidateLogin.token(activity)));
        params.put("goods_id",mGoodsId);
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so the
        // callbacks below do not touch the views of a destroyed screen.
        integralService.integralGoodsInfo(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<IntegralGoodsInfoResponse>() {
                    @Override
                    public void onNext(IntegralGoodsInfoResponse response) {

                        integralGoodsModel = response.integral_goods;

                        if(integralGoodsModel!=null){
                            // The image URL is site_url with goods_logo appended directly and no
                            // separator added, so site_url must carry any trailing slash.
                            String imgUrl = response.site_url+integralGoodsModel.goods_logo;
                            Glide.with(activity)
                                    .load(imgUrl)
                                    .into(iv_goods);
                            tv_goods_name.setText(integralGoodsModel.goods_name);
                            mTxtIntegral.setText(integralGoodsModel.goods_point + "积分");
                            mTxtValue.setText(String.format(mPriceFormat, integralGoodsModel.goods_price));
                            mTxtExchange.setText(integralGoodsModel.goods_stock);
                            mTxtExchanged.setText(integralGoodsModel.goods_stock_exchange);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure is shown as a short Snackbar anchored on
                        // mTxtExchanged; the other views keep their layout defaults.
                        Snackbar.make(mTxtExchanged, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });

    }



    @OnClick({R.id.txt_submit, R.id.image_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.txt_submit:
                // Taps made before the details load, or after a response with no goods, do
                // nothing. The model is wrapped with Parceler under the same "KEY_1" key this
                // screen reads its own id from.
                if(integralGoodsModel!=null){
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("KEY_1", Parcels.wrap(integralGoodsModel));
                    startActivity(ExchangeActivity.class, bundle);
                }
                break;
        }
    }

}
