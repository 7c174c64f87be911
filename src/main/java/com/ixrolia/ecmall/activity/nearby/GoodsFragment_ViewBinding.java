/*
 * Adds GoodsFragment's two extra views, the category RecyclerView and the content LinearLayout, on
 * top of the base fragment's view binding. The parent constructor binds the base fields first.
 * unbind clears these two fields, then calls the parent's unbind, and throws if it is called a
 * second time.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment_ViewBinding;

public class GoodsFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerViewName = Utils.findRequiredViewAsType(source, R.id.recycler_view_name, "field 'mRecyclerViewName'", RecyclerView.class);
    target.mLinearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'mLinearContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewName = null;
    target.mLinearContent = null;

    super.unbind();
  }
}
