/*
 * Connects a LogoutViewHolder to its inflated row. The constructor finds the login text and routes
 * its taps to the holder's click method, and unbind detaches that listener and drops both
 * references.
 */
package com.ixrolia.ecmall.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class LogoutViewHolder_ViewBinding implements Unbinder {
  private LogoutViewHolder target;

  private View txtLoginView;

  @UiThread
  public LogoutViewHolder_ViewBinding(final LogoutViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails if the row has no view with this id; the description string names the method in that
    // error.
    view = Utils.findRequiredView(source, R.id.txt_login, "method 'click'");
    txtLoginView = view;
    // The debouncing listener filters rapid repeated taps before they reach click.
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
    // Clearing target on the first call makes a second unbind throw instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    txtLoginView.setOnClickListener(null);
    txtLoginView = null;
  }
}
