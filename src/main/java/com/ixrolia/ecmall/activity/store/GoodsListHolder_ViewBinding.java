/*
 * Looks up GoodsListHolder's five views by id in the inflated row, checking the type of each, and
 * sets them all to null on unbind. Each field is assigned only here and released only in unbind.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class GoodsListHolder_ViewBinding implements Unbinder {
  private GoodsListHolder target;

  @UiThread
  public GoodsListHolder_ViewBinding(GoodsListHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws right away with the quoted field name in
    // the message instead of leaving a null field.
    target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", AppCompatTextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListHolder target = this.target;
    // target is nulled first, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsBrand = null;
    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.txtDelete = null;
  }
}
