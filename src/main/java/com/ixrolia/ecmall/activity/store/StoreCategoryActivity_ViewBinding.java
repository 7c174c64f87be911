/*
 * Binds the heading text view and routes clicks on the message view and the back view to the
 * activity's click method, which tells them apart by view id. The constructor stores each
 * clickable view so that unbind can detach its listener. unbind clears the heading, removes both
 * listeners, then calls the base binding's unbind, and it throws if it is called a second time.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class StoreCategoryActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private StoreCategoryActivity target;

  private View view2131296512;

  private View view2131296454;

  @UiThread
  public StoreCategoryActivity_ViewBinding(StoreCategoryActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCategoryActivity_ViewBinding(final StoreCategoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    // The activity has no field for this view. It is kept only here so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, which lets click(View) switch on its id.
        target.click(p0);
      }
    });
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
    StoreCategoryActivity target = this.target;
    // A second call throws here, before any field is touched.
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
