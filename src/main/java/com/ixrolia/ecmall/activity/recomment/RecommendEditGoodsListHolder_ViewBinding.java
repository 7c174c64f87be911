/*
 * Looks up the six views of a goods cell in the source view and assigns them to the holder's
 * fields, throwing if any id is missing or has the wrong type. unbind sets them all back to null.
 */
package com.ixrolia.ecmall.activity.recomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RecommendEditGoodsListHolder_ViewBinding implements Unbinder {
  private RecommendEditGoodsListHolder target;

  @UiThread
  public RecommendEditGoodsListHolder_ViewBinding(RecommendEditGoodsListHolder target,
      View source) {
    // Target is kept so that unbind can clear its fields later.
    this.target = target;

    // Each lookup passes the field name, which appears in the error if the view is absent.
    target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", AppCompatTextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendEditGoodsListHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.tvGoodsBrand = null;
    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
    target.txtDelete = null;
    target.ivLike = null;
  }
}
