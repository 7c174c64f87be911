/*
 * Binds PrivyMessageActivity's heading label and back button on top of the base list bindings, and
 * unbind reverses this before the base unbind runs. Taps on the back button go through a
 * debouncing listener to the activity's onclick.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class PrivyMessageActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private PrivyMessageActivity target;

  private View view2131296454;

  /**
   * Takes the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  @UiThread
  public PrivyMessageActivity_ViewBinding(PrivyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivyMessageActivity_ViewBinding(final PrivyMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view2131296454 = Utils.findRequiredView(source, R.id.image_back, "method 'onclick'");
    view2131296454.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivyMessageActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call sets
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
