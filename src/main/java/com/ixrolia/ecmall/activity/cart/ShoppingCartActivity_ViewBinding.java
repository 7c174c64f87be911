/*
 * Fills the cart activity's heading field on top of the toolbar base bindings and clears it again
 * in unbind. The one-argument constructor searches the window's decor view as the root.
 */
package com.ixrolia.ecmall.activity.cart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // The decor view holds the content only after the activity has set its layout, so binding must
    // come after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    // The base class binds its views first, before this class's own field.
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target makes a repeated unbind throw. The subclass field is released before
    // super.unbind clears the base ones.
    this.target = null;

    target.mTxtHeading = null;

    super.unbind();
  }
}
