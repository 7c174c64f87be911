/*
 * Connects MessageFragment's fields and click handler to a given root view. The constructor looks
 * up the two count labels and the two list entries, and unbind clears the labels and detaches the
 * listeners. Unlike the activity bindings, it has no base binding and takes the root view as an
 * argument.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view2131296516;

  private View view2131296522;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    target.mTxtPrivy = Utils.findRequiredViewAsType(source, R.id.txt_privy, "field 'mTxtPrivy'", TextView.class);
    target.mTxtSystem = Utils.findRequiredViewAsType(source, R.id.txt_system, "field 'mTxtSystem'", TextView.class);
    // Both entries pass taps through a debouncing listener to the fragment's onclick, which tells
    // them apart by view id.
    view2131296516 = Utils.findRequiredView(source, R.id.linear_privy, "method 'onclick'");
    view2131296516.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view2131296522 = Utils.findRequiredView(source, R.id.linear_system, "method 'onclick'");
    view2131296522.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Calling unbind twice throws. target is cleared before the fields, so the null check catches
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPrivy = null;
    target.mTxtSystem = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
