/*
 * Binds the three views shared by list screens onto a BaseRecyclerActivity after the toolbar
 * bindings: the empty view, the swipe-refresh layout and the recycler. unbind nulls them before
 * delegating to the base. If any view is missing, or the refresh and recycler views have the wrong
 * type, construction fails.
 */
package com.ixrolia.ecmall.activity.common;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class BaseRecyclerActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private BaseRecyclerActivity target;

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target) {
    // Searches the window decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target, View source) {
    super(target, source);

    this.target = target;

    // The empty view is looked up untyped, so any kind of View is accepted.
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseRecyclerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws before any field is touched.
    this.target = null;

    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // The subclass fields are nulled before the toolbar base releases its own.
    super.unbind();
  }
}
