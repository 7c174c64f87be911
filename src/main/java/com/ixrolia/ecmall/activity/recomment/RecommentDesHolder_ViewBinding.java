/*
 * Binds the five views of the theme header row into RecommentDesHolder's fields by id. A missing
 * or mistyped view causes an exception, and unbind clears the fields again.
 */
package com.ixrolia.ecmall.activity.recomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RecommentDesHolder_ViewBinding implements Unbinder {
  private RecommentDesHolder target;

  @UiThread
  public RecommentDesHolder_ViewBinding(RecommentDesHolder target, View source) {
    // Target is kept so that unbind can null its fields.
    this.target = target;

    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentDesHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivDes = null;
    target.tvTotal = null;
    target.tvDes = null;
    target.rl = null;
    target.tvContent = null;
  }
}
