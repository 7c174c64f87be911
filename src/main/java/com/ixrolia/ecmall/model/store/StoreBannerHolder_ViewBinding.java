/*
 * Connects a StoreBannerHolder's pager and radio group fields to views found by id in its layout,
 * and clears them again on unbind.
 */
package com.ixrolia.ecmall.model.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;

public class StoreBannerHolder_ViewBinding implements Unbinder {
  private StoreBannerHolder target;

  @UiThread
  public StoreBannerHolder_ViewBinding(StoreBannerHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBannerHolder target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.radioGroup = null;
  }
}
