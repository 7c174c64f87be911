/*
 * Adds the left category list to the recycler bindings of the parent binding class. unbind nulls
 * that field before the parent clears its own fields.
 */
package com.ixrolia.ecmall.activity.common;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class CategoryFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private CategoryFragment target;

  @UiThread
  public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerViewName = Utils.findRequiredViewAsType(source, R.id.recycler_view_name, "field 'mRecyclerViewName'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewName = null;

    super.unbind();
  }
}
