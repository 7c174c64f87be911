/*
 * Assigns the row holder's four views by id from the inflated row, and clears them on unbind. Each
 * lookup throws if its view is missing or has another type. unbind throws IllegalStateException on
 * a second call, because the first call nulls the target.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class IntegralGoodsViewHolder_ViewBinding implements Unbinder {
  private IntegralGoodsViewHolder target;

  @UiThread
  public IntegralGoodsViewHolder_ViewBinding(IntegralGoodsViewHolder target, View source) {
    this.target = target;

    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_brand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tv_goods_brand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, so the guard above fires on any repeated
    // unbind.
    this.target = null;

    target.iv_goods = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_brand = null;
  }
}
