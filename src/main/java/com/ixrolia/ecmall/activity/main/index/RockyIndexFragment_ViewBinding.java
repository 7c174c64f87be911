/*
 * Binds RockyIndexFragment's tab layout, pager and title fields by id, and wires the search and
 * scan views to its onViewClicked through debouncing click listeners. The two clickable views are
 * kept in fields so unbind can remove their listeners. unbind clears everything and may run only
 * once.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RockyIndexFragment_ViewBinding implements Unbinder {
  private RockyIndexFragment target;

  private View view2131296686;

  private View view2131296490;

  @UiThread
  public RockyIndexFragment_ViewBinding(final RockyIndexFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The same local is reused for each clickable view, and the text passed in names the method
    // for the error message if the view is missing.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131296686 = view;
    // The debouncing listener drops rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RockyIndexFragment target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_title = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners.
    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
