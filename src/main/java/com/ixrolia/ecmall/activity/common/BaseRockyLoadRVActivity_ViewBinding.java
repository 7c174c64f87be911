/*
 * Attaches the empty view, swipe-refresh layout and RockyLoadRV list of a BaseRockyLoadRVActivity
 * to its fields by view id. The parent binding sets up the toolbar clicks first, and unbind clears
 * these fields before releasing the parent's listeners.
 */
package com.ixrolia.ecmall.activity.common;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;

public class BaseRockyLoadRVActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private BaseRockyLoadRVActivity target;

  @UiThread
  public BaseRockyLoadRVActivity_ViewBinding(BaseRockyLoadRVActivity target) {
    // Uses the window's decor view as the source, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRockyLoadRVActivity_ViewBinding(BaseRockyLoadRVActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RockyLoadRV.class);
  }

  @Override
  public void unbind() {
    BaseRockyLoadRVActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // The parent's click bindings are released only after this class's own fields are nulled.
    super.unbind();
  }
}
