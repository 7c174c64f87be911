/*
 * Binds the four text views of a coupon row and forwards clicks on the take view to the holder's
 * click method. There is no base binding here, so unbind clears only its own fields and the one
 * listener. Calling unbind a second time throws.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class StoreCouponViewHolder_ViewBinding implements Unbinder {
  private StoreCouponViewHolder target;

  private View view2131296962;

  /**
   * There is no one-argument form, so the caller must supply the row's root view.
   */
  @UiThread
  public StoreCouponViewHolder_ViewBinding(final StoreCouponViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtMiniPrice = Utils.findRequiredViewAsType(source, R.id.txt_mini_price, "field 'txtMiniPrice'", TextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    // The take view has no field on the holder. It is kept only here so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.txt_take, "method 'click'");
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, although the holder posts its stored model rather than
        // reading anything from the view.
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPrice = null;
    target.txtMiniPrice = null;
    target.txtStoreName = null;
    target.txtDate = null;

    view2131296962.setOnClickListener(null);
    view2131296962 = null;
  }
}
