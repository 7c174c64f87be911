/*
 * Wires SearchStoreResultActivity's views for ButterKnife. The constructor lets the base class
 * bind its own views first, then looks up three required views into the activity's fields. It also
 * attaches debounced click listeners on two views, and both forward to onClick. unbind reverses
 * this: it clears the fields and listeners, then delegates to the base class. unbind works once,
 * and a second call throws.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class SearchStoreResultActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SearchStoreResultActivity target;

  private View view2131296512;

  private View view2131296454;

  @UiThread
  public SearchStoreResultActivity_ViewBinding(SearchStoreResultActivity target) {
    // The window's decor view is the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStoreResultActivity_ViewBinding(final SearchStoreResultActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // error names the field or method.
    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mRecyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'", RecyclerTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    // The view is kept so unbind can detach its listener later.
    view2131296512 = view;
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
    SearchStoreResultActivity target = this.target;
    // A null target marks an instance that was already unbound, so a repeated unbind fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mRecyclerTabLayout = null;
    target.mViewPager = null;

    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
