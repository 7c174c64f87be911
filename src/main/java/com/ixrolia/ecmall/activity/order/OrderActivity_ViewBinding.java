/*
 * Fills the order activity's heading, tab strip, pager, back icon and message icon fields from a
 * view hierarchy, after the base binding has set the fields it owns, and clears the same five
 * fields on unbind. Each lookup throws when the id is absent or the view has another type, so the
 * layout must contain all five ids.
 */
package com.ixrolia.ecmall.activity.order;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity_ViewBinding;

public class OrderActivity_ViewBinding extends BaseNewsActivity_ViewBinding {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit source, the window's decor view is searched, so binding must happen after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws instead of doing nothing, and the target reference is dropped first
    // so this binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.imageBack = null;
    target.imageMessage = null;

    // The base class clears its fields last, after this class has cleared its own.
    super.unbind();
  }
}
