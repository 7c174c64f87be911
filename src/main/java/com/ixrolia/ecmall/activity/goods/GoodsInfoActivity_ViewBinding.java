/*
 * Links GoodsInfoActivity to its inflated layout: the constructor looks up three views into the
 * activity's fields and gives seven views debouncing listeners that all forward to the activity's
 * single onClick. Each clicked view is also kept so unbind can detach its listener, and the stored
 * target doubles as the flag that makes a second unbind fail.
 */
package com.ixrolia.ecmall.activity.goods;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class GoodsInfoActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private GoodsInfoActivity target;

  /**
   * This and the six fields after it keep the clicked views, in binding order, solely so unbind
   * can remove their listeners.
   */
  private View view2131296462;

  private View view2131296860;

  private View view2131296954;

  private View view2131296878;

  private View view2131296946;

  private View view2131296842;

  private View view2131296454;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // The window's decor view is used as the search root, so ids are looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    // The base toolbar bindings are made before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of another type stops binding with an error that quotes the given
    // field description.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // image_more is looked up once, then used both as a click target and cast into the mImageMore
    // field.
    view = Utils.findRequiredView(source, R.id.image_more, "field 'mImageMore' and method 'onClick'");
    target.mImageMore = Utils.castView(view, R.id.image_more, "field 'mImageMore'", ImageView.class);
    view2131296462 = view;
    // Debouncing drops a repeated click that arrives before the main thread has handled the first
    // one, and the click is then passed straight to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_customer_service, "method 'onClick'");
    view2131296860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_store, "method 'onClick'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_follow, "method 'onClick'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shopping_cart, "method 'onClick'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add_to_cart, "method 'onClick'");
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after unbinding.
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mImageMore = null;

    // Each stored view loses its listener before its reference is dropped.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296860.setOnClickListener(null);
    view2131296860 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
