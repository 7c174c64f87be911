/*
 * Renders one coupon row with the store name, whole-number value, minimum spend and validity
 * period, each through a format string read from resources once per holder. bindTo keeps the bound
 * CouponModel so the use button can open StoreActivity with that coupon's store_id under KEY_1.
 */
package com.ixrolia.ecmall.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.coupon.CouponModel;

/**
 * 优惠券item
 */
public class CouponViewHolder
    extends BaseViewHolder<CouponModel> {


    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.txt_mini_price)
    TextView txtMiniPrice;
    @BindView(R.id.txt_store)
    TextView txtStore;
    @BindView(R.id.txt_end_date)
    TextView txtEndData;

    private String mTimeLimitFormat;
    private String mPriceFormat;
    private String mUseConditionFormat;

    private CouponModel mCouponModel;


    public CouponViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.coupon_item, root, false));
        // Format strings are looked up once per holder rather than on every bind.
        mTimeLimitFormat = context.getString(R.string.time_limit_format);
        mPriceFormat = context.getString(R.string.price_format);
        mUseConditionFormat = context.getString(R.string.use_condition_format);
    }

    @Override
    public void bindTo(int position, CouponModel couponModel, RecyclerAdapter adapter) {
        txtStore.setText(couponModel.store_name);
        // The value is converted to a double and cut to an int, so 12.8 shows as 12.
        int account = Double.valueOf(couponModel.coupon_value).intValue();
        txtPrice.setText(String.format(mPriceFormat, account));
        txtMiniPrice.setText(String.format(mUseConditionFormat, couponModel.min_amount));
        txtEndData.setText(String.format(mTimeLimitFormat, couponModel.start_time, couponModel.end_time));
        // Kept for click, which reads store_id from the most recently bound model.
        mCouponModel = couponModel;
    }

    @OnClick(R.id.txt_use)
    public void click(View view) {

        Bundle data = new Bundle();
        data.putString("KEY_1", mCouponModel.store_id);
        Intent intent = new Intent(view.getContext(), StoreActivity.class);
        intent.putExtras(data);
        view.getContext().startActivity(intent);
    }
}
