/*
 * Reuses the store coupon row for the receive-coupon list, with the take button hidden.
 */
package com.ixrolia.ecmall.activity.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.store.StoreCouponViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.coupon.CouponModel;

/**
 * 领取优惠券item
 */

public class ReceiveViewHolder extends StoreCouponViewHolder {

    @BindView(R.id.txt_take)
    TextView txtTake;

    public ReceiveViewHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void bindTo(int position, CouponModel couponModel, RecyclerAdapter adapter) {
        super.bindTo(position, couponModel, adapter);
        // The parent binds the row first; the check skips setting visibility again on a recycled
        // row that is already gone.
        if (txtTake.getVisibility() != View.GONE) {
            txtTake.setVisibility(View.GONE);
        }
    }
}
