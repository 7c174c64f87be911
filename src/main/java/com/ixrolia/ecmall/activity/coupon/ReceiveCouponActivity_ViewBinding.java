package com.ixrolia.ecmall.activity.coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

/**
 * Binds only the heading text view on top of the base recycler activity bindings; the one-argument
 * constructor searches from the window's decor view. unbind nulls the target first, so a second
 * call throws IllegalStateException, then clears the heading and defers to the base unbind.
 */
public class ReceiveCouponActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private ReceiveCouponActivity target;

  @UiThread
  public ReceiveCouponActivity_ViewBinding(ReceiveCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveCouponActivity_ViewBinding(ReceiveCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    super.unbind();
  }
}
