package com.ixrolia.ecmall.activity.coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

/**
 * Binds CouponActivity's heading text view and back button on top of the base recycler activity
 * bindings, and undoes them in unbind. The back button gets a debouncing click listener that
 * forwards to target.click; unbind nulls the target first so a second call throws, clears the
 * listener and field, then lets the base class release its own bindings.
 */
public class CouponActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private CouponActivity target;

  private View view7f0900c6;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Searches for the bound views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;

    super.unbind();
  }
}
