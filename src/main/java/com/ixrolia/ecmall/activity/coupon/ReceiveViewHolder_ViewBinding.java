package com.ixrolia.ecmall.activity.coupon;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.store.StoreCouponViewHolder_ViewBinding;

/**
 * Adds the take text view to the store coupon row bindings. unbind nulls its own target first, so
 * a second call throws IllegalStateException, clears txtTake, then lets the parent release its
 * bindings.
 */
public class ReceiveViewHolder_ViewBinding extends StoreCouponViewHolder_ViewBinding {
  private ReceiveViewHolder target;

  @UiThread
  public ReceiveViewHolder_ViewBinding(ReceiveViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.txtTake = Utils.findRequiredViewAsType(source, R.id.txt_take, "field 'txtTake'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTake = null;

    super.unbind();
  }
}
