/*
 * Wires StoreIntroduceActivity's heading view and back-button click to the activity after the
 * parent binding has wired its own views. unbind undoes both.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class StoreIntroduceActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private StoreIntroduceActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131296454;

  @UiThread
  public StoreIntroduceActivity_ViewBinding(StoreIntroduceActivity target) {
    // Uses the window's decor view as the root for view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreIntroduceActivity_ViewBinding(final StoreIntroduceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreIntroduceActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    // This binding's listener and references are cleared before the parent's unbind runs, the
    // reverse of the constructor, where super binds first.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
