/*
 * Connects ShippingViewHolder to its two text views. The constructor looks up txt_name and
 * txt_price in the inflated row and assigns them, while unbind clears both fields and the held
 * holder.
 */
package com.ixrolia.ecmall.model.shipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class ShippingViewHolder_ViewBinding implements Unbinder {
  private ShippingViewHolder target;

  @UiThread
  public ShippingViewHolder_ViewBinding(ShippingViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view is not a TextView.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShippingViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mTxtPrice = null;
  }
}
