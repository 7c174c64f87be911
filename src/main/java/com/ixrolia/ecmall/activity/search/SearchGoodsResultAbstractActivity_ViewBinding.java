/*
 * Butter Knife binding for the shared result screen. After the toolbar base binding, it looks up
 * the RecyclerTabLayout and ViewPager that setupViewPager fills. unbind clears both fields and
 * then calls the base unbind, so subclass bindings call super after their own fields are set or
 * cleared.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class SearchGoodsResultAbstractActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private SearchGoodsResultAbstractActivity target;

  @UiThread
  public SearchGoodsResultAbstractActivity_ViewBinding(SearchGoodsResultAbstractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsResultAbstractActivity_ViewBinding(SearchGoodsResultAbstractActivity target,
      View source) {
    // The toolbar base binds first, so its views are ready before the pager views.
    super(target, source);

    this.target = target;

    // A missing view or a wrong type throws here, with the field name in the message.
    target.mRecyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'", RecyclerTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchGoodsResultAbstractActivity target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
