/*
 * Looks up the dialog's four product views by id, casts them and assigns them to its fields.
 * unbind sets those fields back to null. findRequiredViewAsType fails if a view is missing or has
 * a different type.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RockyBuyGoodsDialog_ViewBinding implements Unbinder {
  private RockyBuyGoodsDialog target;

  @UiThread
  public RockyBuyGoodsDialog_ViewBinding(RockyBuyGoodsDialog target, View source) {
    this.target = target;

    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", AppCompatImageView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", AppCompatTextView.class);
    target.tv_txt_fee = Utils.findRequiredViewAsType(source, R.id.txt_fee, "field 'tv_txt_fee'", AppCompatTextView.class);
    target.tv_goods_spec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tv_goods_spec'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RockyBuyGoodsDialog target = this.target;
    // unbind can succeed only once. target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods = null;
    target.tv_goods_price = null;
    target.tv_txt_fee = null;
    target.tv_goods_spec = null;
  }
}
