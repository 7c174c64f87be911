/*
 * Looks up each of the six annotated views of RockyBrandSquareGoodsListHolder by id in the
 * inflated cell. It fails with the quoted field name if a view is missing or of the wrong type. No
 * listeners are attached here, so unbind only has to clear the fields.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RockyBrandSquareGoodsListHolder_ViewBinding implements Unbinder {
  private RockyBrandSquareGoodsListHolder target;

  @UiThread
  public RockyBrandSquareGoodsListHolder_ViewBinding(RockyBrandSquareGoodsListHolder target,
      View source) {
    this.target = target;

    target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", AppCompatTextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    RockyBrandSquareGoodsListHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsBrand = null;
    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.txtDelete = null;
    target.ivLike = null;
  }
}
