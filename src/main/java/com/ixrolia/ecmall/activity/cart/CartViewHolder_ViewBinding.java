/*
 * Finds a cart row's name, spec, image, price and quantity views and its checkbox, then connects
 * the row's listeners. Checkbox changes go to changed, and debounced clicks on minus, plus and
 * delete all go to the single click method, which tells them apart by view id. Each listened view
 * is kept in a field so unbind can detach its listener. unbind nulls the holder's fields and
 * throws if called again.
 */
package com.ixrolia.ecmall.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class CartViewHolder_ViewBinding implements Unbinder {
  private CartViewHolder target;

  private View view2131296357;

  private View view2131296461;

  private View view2131296463;

  private View view2131296865;

  @UiThread
  public CartViewHolder_ViewBinding(final CartViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtSpec = Utils.findRequiredViewAsType(source, R.id.txt_spec, "field 'mTxtSpec'", TextView.class);
    target.mImageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'mImageGoods'", ImageView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtQuantity = Utils.findRequiredViewAsType(source, R.id.txt_quantity, "field 'mTxtQuantity'", TextView.class);
    // The checkbox is looked up once and serves both as a field, with castView checking its type,
    // and as a listener source. The description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.check_box, "field 'mCheckBox' and method 'changed'");
    target.mCheckBox = Utils.castView(view, R.id.check_box, "field 'mCheckBox'", CheckBox.class);
    view2131296357 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p_buttonView, boolean p_isChecked) {
        target.changed(p_buttonView, p_isChecked);
      }
    });
    // Minus, plus and delete each get their own debounced listener, but all call the same click
    // method.
    view = Utils.findRequiredView(source, R.id.image_minus, "method 'click'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.click(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_plus, "method 'click'");
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.click(p_clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete, "method 'click'");
    view2131296865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p_clickedView) {
        target.click(p_clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartViewHolder target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Holder fields are cleared first, then each listener is detached and its stored view dropped;
    // the checkbox needs a CompoundButton cast because it was given a checked-change listener.
    target.mTxtName = null;
    target.mTxtSpec = null;
    target.mImageGoods = null;
    target.mTxtPrice = null;
    target.mTxtQuantity = null;
    target.mCheckBox = null;

    ((CompoundButton) view2131296357).setOnCheckedChangeListener(null);
    view2131296357 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
  }
}
