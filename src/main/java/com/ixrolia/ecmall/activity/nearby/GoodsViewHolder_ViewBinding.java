/*
 * Links GoodsViewHolder's image, name and price fields to the views in its row by id, failing at
 * once if any view is missing or has another type, and nulls the fields in unbind.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class GoodsViewHolder_ViewBinding implements Unbinder {
  private GoodsViewHolder target;

  @UiThread
  public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
    this.target = target;

    target.mImageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'mImageGoods'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsViewHolder target = this.target;
    // target is cleared before the fields, so any later unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageGoods = null;
    target.mTxtName = null;
    target.mTxtPrice = null;
  }
}
