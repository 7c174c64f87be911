/*
 * Binds the login activity's tab layout and view pager on top of the base toolbar bindings and
 * clears them again on unbind.
 */
package com.ixrolia.ecmall.activity.login;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class RockyLoginActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private RockyLoginActivity target;

  @UiThread
  public RockyLoginActivity_ViewBinding(RockyLoginActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RockyLoginActivity_ViewBinding(RockyLoginActivity target, View source) {
    // The base binding runs first, so its fields are set before this class adds its two.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RockyLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Own fields are cleared before the base unbind, the reverse of the constructor's order.
    super.unbind();
  }
}
