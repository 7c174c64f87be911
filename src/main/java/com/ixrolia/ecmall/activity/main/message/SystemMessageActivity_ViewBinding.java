/*
 * Binds SystemMessageActivity's heading text and back-button click on top of the bindings from
 * BaseRecyclerActivity_ViewBinding. The constructor calls the parent first, then finds its own
 * views. unbind clears its own field and listener before handing over to the parent's unbind. The
 * one-argument constructor searches from the window's decor view.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class SystemMessageActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private SystemMessageActivity target;

  /**
   * The back image view, kept so unbind can detach its click listener.
   */
  private View view2131296454;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view2131296454 = Utils.findRequiredView(source, R.id.image_back, "method 'onclick'");
    // DebouncingOnClickListener filters out clicks that repeat in quick succession, then forwards
    // the click to onclick.
    view2131296454.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SystemMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    // Removing the listener drops its reference to the activity, so the view no longer keeps the
    // activity reachable.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    // The parent's unbind runs last, after this class has cleared its own field and listener.
    super.unbind();
  }
}
