/*
 * Binds the fragment's heading text and back image from the given root after the base cart
 * fragment bindings, and nulls them in unbind before handing on to the base. If either view is
 * missing or has the wrong type, construction fails.
 */
package com.ixrolia.ecmall.activity.cart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class ShoppingCartFragment_ViewBinding extends BaseShoppingCartFragment_ViewBinding {
  private ShoppingCartFragment target;

  @UiThread
  public ShoppingCartFragment_ViewBinding(ShoppingCartFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType also casts, so a txt_heading that is not a TextView fails here,
    // naming the field in the message.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'mBackImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws.
    this.target = null;

    target.mTxtHeading = null;
    target.mBackImg = null;

    super.unbind();
  }
}
