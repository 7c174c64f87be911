/*
 * Wires IntegralExchangeViewHolder to the seven text views in its row layout and clears them again
 * on unbind. It has no base binding to delegate to, so it implements Unbinder directly, and it
 * attaches no click listeners.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class IntegralExchangeViewHolder_ViewBinding implements Unbinder {
    private IntegralExchangeViewHolder target;

    @UiThread
    public IntegralExchangeViewHolder_ViewBinding(IntegralExchangeViewHolder target, View source) {
        this.target = target;

        target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'mTxtGoodsName'", TextView.class);
        target.mTxtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'mTxtQuantity'", TextView.class);
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_receive_address, "field 'mTxtAddress'", TextView.class);
        target.mTxtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'mTxtTelephone'", TextView.class);
        target.mTxtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'mTxtStatus'", TextView.class);
        target.mTxtLogistics = Utils.findRequiredViewAsType(source, R.id.txt_logistics, "field 'mTxtLogistics'", TextView.class);
        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralExchangeViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtGoodsName = null;
        target.mTxtQuantity = null;
        target.mTxtAddress = null;
        target.mTxtTelephone = null;
        target.mTxtStatus = null;
        target.mTxtLogistics = null;
        target.mTxtDate = null;
    }
}
