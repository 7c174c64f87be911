/*
 * Adds one click route to the toolbar bindings: taps on the back image reach newsClick through a
 * debouncing listener. Unbind removes that listener, clears the stored view and then lets the base
 * class release its own bindings.
 */
package com.ixrolia.ecmall.activity.common;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class BaseNewsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private BaseNewsActivity target;

  private View imageBackView;

  @UiThread
  public BaseNewsActivity_ViewBinding(BaseNewsActivity target) {
    // With no explicit root, the whole window decor view is searched, so the content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseNewsActivity_ViewBinding(final BaseNewsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_back, "method 'newsClick'");
    // Kept so that unbind can detach the listener later.
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newsClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here, before the base bindings are touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;

    super.unbind();
  }
}
