/*
 * Connects RockyClassifyFragment's five view fields to views found by id in its layout and sends
 * clicks on the search view to onViewClicked. A missing view or wrong type fails at bind time,
 * with the field name in the message. unbind nulls every field and detaches the click listener. It
 * can run only once, since target is cleared first.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;

public class RockyClassifyFragment_ViewBinding implements Unbinder {
  private RockyClassifyFragment target;

  /**
   * The search view is kept so unbind can remove the click listener set on it.
   */
  private View searchView;

  @UiThread
  public RockyClassifyFragment_ViewBinding(final RockyClassifyFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // The view is fetched first and then cast, rather than fetched as a type in one step, because
    // the same view object also gets the click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", AppCompatTextView.class);
    searchView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not open
    // the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", AutoScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RockyClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.search = null;
    target.bannerPager = null;
    target.radioGroup = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
