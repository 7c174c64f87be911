/*
 * Binds the image, two text views and relative layout of a brand-square row view to the fields of
 * a RockyBrandSquareHolder, looking each one up by id and type, and clears those fields again in
 * unbind.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RockyBrandSquareHolder_ViewBinding implements Unbinder {
  private RockyBrandSquareHolder target;

  @UiThread
  public RockyBrandSquareHolder_ViewBinding(RockyBrandSquareHolder target, View source) {
    this.target = target;

    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RockyBrandSquareHolder target = this.target;
    // unbind works once: target is nulled right after this check, so a second call throws instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDes = null;
    target.tvTotal = null;
    target.tvDes = null;
    target.rl = null;
  }
}
