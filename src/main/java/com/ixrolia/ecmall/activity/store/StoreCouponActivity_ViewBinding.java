/*
 * Binds the heading text view and sends clicks on the message view and the back view to the
 * activity's onClick, which tells them apart by id. Both clickable views are kept here only so
 * that unbind can detach their listeners. unbind clears the heading and the listeners, then calls
 * the base binding's unbind, and a second call throws.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class StoreCouponActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private StoreCouponActivity target;

  private View view2131296512;

  private View view2131296454;

  @UiThread
  public StoreCouponActivity_ViewBinding(StoreCouponActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCouponActivity_ViewBinding(final StoreCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    // The activity has no field for this view. It is found only so that a click listener can be
    // attached to it.
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreCouponActivity target = this.target;
    // A second unbind throws here rather than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
