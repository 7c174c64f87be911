/*
 * Looks up the empty view, refresh layout and RockyLoadRV in a fragment's inflated view by id and
 * stores them in the fragment's fields. A missing view or one of the wrong type makes the
 * required-view lookups fail at bind time. unbind nulls the fields and can run only once.
 */
package com.ixrolia.ecmall.activity.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;

public class BaseRockyLoadRVFragment_ViewBinding implements Unbinder {
  private BaseRockyLoadRVFragment target;

  @UiThread
  public BaseRockyLoadRVFragment_ViewBinding(BaseRockyLoadRVFragment target, View source) {
    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RockyLoadRV.class);
  }

  @CallSuper @Override public void unbind() {
    BaseRockyLoadRVFragment target = this.target;
    // The first call clears target, so unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
