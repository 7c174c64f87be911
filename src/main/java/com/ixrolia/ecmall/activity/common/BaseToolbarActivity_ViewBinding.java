/*
 * Wires the back image and the message view of a BaseToolbarActivity to its headingClick method
 * through debouncing click listeners. Both views are optional: each is looked up with findViewById
 * and wired only if present. The found view is kept so unbind can remove its listener.
 */
package com.ixrolia.ecmall.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixrolia.ecmall.R;

public class BaseToolbarActivity_ViewBinding implements Unbinder {
  private BaseToolbarActivity target;

  /**
   * Holds the image_back view when it was found, so unbind can clear its listener.
   */
  private View view2131296454;

  /**
   * Holds the linear_message view when it was found, for the same reason.
   */
  private View view2131296512;

  @UiThread
  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseToolbarActivity_ViewBinding(final BaseToolbarActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.image_back);
    if (view != null) {
      view2131296454 = view;
      // DebouncingOnClickListener ignores further clicks until the current one is handled, so a
      // quick double tap calls headingClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.headingClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.linear_message);
    if (view != null) {
      view2131296512 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.headingClick(clicked);
        }
      });
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // These null checks match the optional lookups: a layout without one of the views leaves its
    // field null.
    if (view2131296454 != null) {
      view2131296454.setOnClickListener(null);
      view2131296454 = null;
    }
    if (view2131296512 != null) {
      view2131296512.setOnClickListener(null);
      view2131296512 = null;
    }
  }
}
