/*
 * Connects ConsultActivity's heading field and both of its click targets to views found in a
 * source view, and undoes that in unbind. The constructor fills mTxtHeading and routes clicks on
 * btn_reply and linear_message to target.onClick. Each clicked view is kept in its own field so
 * unbind can detach its listener later. unbind may run only once per binding.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class ConsultActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private ConsultActivity target;

  private View view2131296338;

  private View view2131296512;

  @UiThread
  public ConsultActivity_ViewBinding(ConsultActivity target) {
    // With no source given, views are looked up in the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultActivity_ViewBinding(final ConsultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reply, "method 'onClick'");
    view2131296338 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    // Detaching the listeners drops the views' references to the activity, which the anonymous
    // listeners hold through target.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    super.unbind();
  }
}
