package com.ixrolia.ecmall.activity.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

/**
 * Binds CouponViewHolder's four text views and its use button from the inflated row, wiring the
 * button through a debouncing listener to target.click. Every lookup is required, so a row layout
 * missing any of these ids fails when the binding is constructed. unbind clears the target first,
 * so calling it twice throws IllegalStateException, then nulls each bound field and removes the
 * button's listener.
 */
public class CouponViewHolder_ViewBinding implements Unbinder {
  private CouponViewHolder target;

  private View view7f0902c9;

  @UiThread
  public CouponViewHolder_ViewBinding(final CouponViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtMiniPrice = Utils.findRequiredViewAsType(source, R.id.txt_mini_price, "field 'txtMiniPrice'", TextView.class);
    target.txtStore = Utils.findRequiredViewAsType(source, R.id.txt_store, "field 'txtStore'", TextView.class);
    target.txtEndData = Utils.findRequiredViewAsType(source, R.id.txt_end_date, "field 'txtEndData'", TextView.class);
    // The button view is kept in a field so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.txt_use, "method 'click'");
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtMiniPrice = null;
    target.txtStore = null;
    target.txtEndData = null;

    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
  }
}
