/*
 * Binds the goods detail screen's tab strip and pager onto the activity's fields and routes four
 * tappable views to its single onClick, which tells them apart by view id. Each tappable view is
 * kept in a field with a debouncing listener so unbind can detach it. unbind nulls the two fields,
 * removes the listeners and throws if it is called a second time.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View view7f09022d;

  private View view7f0900db;

  private View view7f0900dc;

  private View view7f0900eb;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // The decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // These four views have no activity field; they are looked up only for the click handler, and
    // binding throws if any of them is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view7f09022d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy, "method 'onClick'");
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    // Detaching the listeners drops their hold on the activity, which the anonymous listener
    // classes capture.
    view7f09022d.setOnClickListener(null);
    view7f09022d = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
  }
}
