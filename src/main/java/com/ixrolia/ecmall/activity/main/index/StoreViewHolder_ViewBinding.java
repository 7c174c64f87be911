/*
 * Binds StoreViewHolder's GoodsLayout field by id when built and clears it on unbind; the lookup
 * fails at once if the id is missing or the view has another type.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class StoreViewHolder_ViewBinding implements Unbinder {
  private StoreViewHolder target;

  @UiThread
  public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
    this.target = target;

    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", GoodsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreViewHolder target = this.target;
    // unbind can run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsLayout = null;
  }
}
