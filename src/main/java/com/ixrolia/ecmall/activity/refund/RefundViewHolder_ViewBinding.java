/*
 * Connects RefundViewHolder's five text fields to views inside the row's layout and clears them
 * again on unbind; none of them is clickable.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RefundViewHolder_ViewBinding implements Unbinder {
  private RefundViewHolder target;

  /**
   * source is the row's root view, so ids are searched only within that row, and a missing id
   * throws with the field named.
   */
  @UiThread
  public RefundViewHolder_ViewBinding(RefundViewHolder target, View source) {
    this.target = target;

    target.txtRefundSN = Utils.findRequiredViewAsType(source, R.id.txt_refund_sn, "field 'txtRefundSN'", TextView.class);
    target.txtRefundStatus = Utils.findRequiredViewAsType(source, R.id.txt_refund_status, "field 'txtRefundStatus'", TextView.class);
    target.txtRefundGoods = Utils.findRequiredViewAsType(source, R.id.txt_refund_goods, "field 'txtRefundGoods'", TextView.class);
    target.txtRefundPrice = Utils.findRequiredViewAsType(source, R.id.txt_refund_price, "field 'txtRefundPrice'", TextView.class);
    target.txtRefundDate = Utils.findRequiredViewAsType(source, R.id.txt_refund_date, "field 'txtRefundDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundViewHolder target = this.target;
    // Calling unbind twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRefundSN = null;
    target.txtRefundStatus = null;
    target.txtRefundGoods = null;
    target.txtRefundPrice = null;
    target.txtRefundDate = null;
  }
}
