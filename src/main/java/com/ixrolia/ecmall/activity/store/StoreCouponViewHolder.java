/*
 * Shows one coupon row: its value, its minimum spend, its name and its validity range. Each is
 * filled into a localized format string that is read once in the constructor. Tapping the take
 * view posts a CouponEvent that carries the row's current model on the default EventBus, and the
 * coupon screen handles that event.
 */
package com.ixrolia.ecmall.activity.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.CouponEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.coupon.CouponModel;

import org.greenrobot.eventbus.EventBus;

public class StoreCouponViewHolder extends BaseViewHolder<CouponModel>{

    @BindView(R.id.txt_price)
    TextView txtPrice;

    @BindView(R.id.txt_mini_price)
    TextView txtMiniPrice;

    @BindView(R.id.txt_store_name)
    TextView txtStoreName;

    @BindView(R.id.txt_date)
    TextView txtDate;

    /**
     * These format strings are read once per holder instead of once per bind.
     */
    private String mPriceFormat;
    private String mUseConditionFormat;
    private String mTimeLimitFormat;

    private CouponModel model;

    public StoreCouponViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.store_coupon_item,parent,false));

        mTimeLimitFormat = context.getString(R.string.time_limit_format);
        mPriceFormat = context.getString(R.string.price_format);
        mUseConditionFormat = context.getString(R.string.use_condition_format);
    }

    @Override
    public void bindTo(int position, CouponModel model, RecyclerAdapter adapter) {
        // The model is kept because the click runs later and must post the coupon this holder
        // shows at that moment, which changes as rows are recycled.
        this.model = model;

        txtPrice.setText(String.format(mPriceFormat,model.coupon_value));
        txtMiniPrice.setText(String.format(mUseConditionFormat,model.min_amount));
        txtStoreName.setText(model.coupon_name);
        // The time format takes two arguments: the start time first, then the end time.
        txtDate.setText(String.format(mTimeLimitFormat,model.start_time,model.end_time));
    }

    @OnClick(R.id.txt_take)
    void click(View v){
        // Posting the event hands the claim to whichever subscriber is registered, since the
        // holder does not send any request itself.
        EventBus.getDefault().post(new CouponEvent(model));
    }
}
