/*
 * Connects a WalletLogViewHolder's four text views to their ids in the row view, and clears them
 * again in unbind. Each lookup is required, so a row layout without one of these ids fails here at
 * construction and not later in bindTo.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class WalletLogViewHolder_ViewBinding implements Unbinder {
  private WalletLogViewHolder target;

  @UiThread
  public WalletLogViewHolder_ViewBinding(WalletLogViewHolder target, View source) {
    this.target = target;

    target.txtDescribe = Utils.findRequiredViewAsType(source, R.id.txt_describe, "field 'txtDescribe'", TextView.class);
    target.txtLog = Utils.findRequiredViewAsType(source, R.id.txt_log, "field 'txtLog'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletLogViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row's views be released even while the holder object is still
    // referenced.
    target.txtDescribe = null;
    target.txtLog = null;
    target.txtDate = null;
    target.txtMoney = null;
  }
}
