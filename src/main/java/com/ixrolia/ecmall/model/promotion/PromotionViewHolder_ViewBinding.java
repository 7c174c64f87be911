/*
 * Connects PromotionViewHolder to its view. The constructor finds promotion_layout in the inflated
 * row and assigns it to the holder, and unbind clears that field and the held holder.
 */
package com.ixrolia.ecmall.model.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.PromotionGoodsLayout;

public class PromotionViewHolder_ViewBinding implements Unbinder {
  private PromotionViewHolder target;

  @UiThread
  public PromotionViewHolder_ViewBinding(PromotionViewHolder target, View source) {
    this.target = target;

    target.promotionGoodsLayout = Utils.findRequiredViewAsType(source, R.id.promotion_layout, "field 'promotionGoodsLayout'", PromotionGoodsLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionViewHolder target = this.target;
    // Guards against unbinding twice: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionGoodsLayout = null;
  }
}
