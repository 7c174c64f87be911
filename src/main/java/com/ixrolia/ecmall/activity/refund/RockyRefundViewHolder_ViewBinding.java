/*
 * Connects RockyRefundViewHolder's six row views, one image and five text views, to its fields and
 * sets them to null on unbind.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RockyRefundViewHolder_ViewBinding implements Unbinder {
  private RockyRefundViewHolder target;

  @UiThread
  public RockyRefundViewHolder_ViewBinding(RockyRefundViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout that lacks any of these ids or holds a different
    // view type makes construction throw.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RockyRefundViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches every later call.
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvSize = null;
    target.tvNum = null;
    target.tvStatus = null;
    target.tv_store_name = null;
  }
}
