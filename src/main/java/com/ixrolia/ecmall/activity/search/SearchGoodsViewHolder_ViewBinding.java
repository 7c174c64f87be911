/*
 * Butter Knife binding for the goods row holder. It is not tied to an activity window and binds
 * against the given row view. It sets the image and four text fields that bindTo fills, and throws
 * if any is missing or of the wrong type. unbind nulls them all, and overrides must call it.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class SearchGoodsViewHolder_ViewBinding implements Unbinder {
  private SearchGoodsViewHolder target;

  @UiThread
  public SearchGoodsViewHolder_ViewBinding(SearchGoodsViewHolder target, View source) {
    this.target = target;

    // A missing id or an incompatible view type throws here, with the field name in the message.
    target.mImageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'mImageGoods'", ImageView.class);
    target.mTxtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'mTxtGoodsName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'mTxtComment'", TextView.class);
    target.mTxtSale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'mTxtSale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsViewHolder target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageGoods = null;
    target.mTxtGoodsName = null;
    target.mTxtPrice = null;
    target.mTxtComment = null;
    target.mTxtSale = null;
  }
}
