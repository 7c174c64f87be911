/*
 * Wires the store row's name text into the holder and releases it on unbind. Because target is
 * cleared on the first unbind, a second unbind throws.
 */
package com.ixrolia.ecmall.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class StoreViewHolder_ViewBinding implements Unbinder {
  private StoreViewHolder target;

  @UiThread
  public StoreViewHolder_ViewBinding(StoreViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming mTxtName if the row has no TextView with this id.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this field is cleared, a later bindTo on the same holder would throw a
    // NullPointerException.
    target.mTxtName = null;
  }
}
