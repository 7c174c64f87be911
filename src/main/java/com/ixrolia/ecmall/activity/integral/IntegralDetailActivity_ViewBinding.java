/*
 * Butter Knife binding for IntegralDetailActivity. It binds the heading text and routes filter and
 * back taps to target.newsClick through debouncing listeners. unbind clears the field and both
 * listeners, then defers to the base recycler binding.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class IntegralDetailActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private IntegralDetailActivity target;

  private View view8;

  private View view9;

  @UiThread
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    // The filter and back views are bound only for clicks, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.txt_filter, "method 'newsClick'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newsClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'newsClick'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newsClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;

    super.unbind();
  }
}
