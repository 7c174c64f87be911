/*
 * Extends the base recycler fragment's binding to find the cart's price, quantity and
 * settlement-bar views, and routes debounced settlement clicks to onSettlement with the clicked
 * view. The superclass binds its views first. unbind clears this class's fields and listener, then
 * delegates to the superclass, and throws if called a second time.
 */
package com.ixrolia.ecmall.activity.cart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment_ViewBinding;

public class BaseShoppingCartFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private BaseShoppingCartFragment target;

  /**
   * The settlement button view is kept so unbind can detach its click listener.
   */
  private View view2131296942;

  @UiThread
  public BaseShoppingCartFragment_ViewBinding(final BaseShoppingCartFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'mTxtQuantity'", TextView.class);
    target.mLinearSettlement = Utils.findRequiredViewAsType(source, R.id.linear_settlement, "field 'mLinearSettlement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_settlement, "method 'onSettlement'");
    view2131296942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.onSettlement(p_clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BaseShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPrice = null;
    target.mTxtQuantity = null;
    target.mLinearSettlement = null;

    view2131296942.setOnClickListener(null);
    view2131296942 = null;

    // The base bindings are cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
