/*
 * Binds the holder's single GoodsLayout field from its row view and clears it in unbind, which
 * throws if the binding was already cleared.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class ClassifyViewHolder_ViewBinding implements Unbinder {
  private ClassifyViewHolder target;

  @UiThread
  public ClassifyViewHolder_ViewBinding(ClassifyViewHolder target, View source) {
    this.target = target;

    // Throws when the holder is built if the row lacks goods_layout or that view is not a
    // GoodsLayout.
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", GoodsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsLayout = null;
  }
}
