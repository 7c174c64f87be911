/*
 * Looks up LimitHolder's four views by id in the item view and stores them in its fields. Each
 * lookup throws if the id is absent or the view has a different type.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cutdown.CountdownView;

public class LimitHolder_ViewBinding implements Unbinder {
  private LimitHolder target;

  @UiThread
  public LimitHolder_ViewBinding(LimitHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", AppCompatTextView.class);
    target.tvCutDownTime = Utils.findRequiredViewAsType(source, R.id.tv_cut_down_time, "field 'tvCutDownTime'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitHolder target = this.target;
    // unbind may run only once: it clears the target reference first, so a second call throws. It
    // then nulls each field so the holder no longer keeps the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvDiscount = null;
    target.tvLocation = null;
    target.tvCutDownTime = null;
  }
}
