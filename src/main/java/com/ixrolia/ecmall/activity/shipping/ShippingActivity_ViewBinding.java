/*
 * Connects ShippingActivity's heading text view and back button to the activity, then releases
 * them again. The base binding runs first. Then mTxtHeading is looked up, and the back view gets a
 * click listener that forwards to target.click. unbind undoes this in the same order and finally
 * calls the base unbind.
 */
package com.ixrolia.ecmall.activity.shipping;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class ShippingActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private ShippingActivity target;

  private View view2131296454;

  @UiThread
  public ShippingActivity_ViewBinding(ShippingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingActivity_ViewBinding(final ShippingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    view2131296454 = view;
    // The debouncing listener ignores further clicks until its posted reset has run on the main
    // thread, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShippingActivity target = this.target;
    // target is nulled by the first unbind, so a second call is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
