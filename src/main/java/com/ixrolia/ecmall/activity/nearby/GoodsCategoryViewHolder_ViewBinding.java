/*
 * Links GoodsCategoryViewHolder's one radioButton field to the radio_button view in its row, which
 * must exist and be a RadioButton, and clears the field on unbind.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class GoodsCategoryViewHolder_ViewBinding implements Unbinder {
  private GoodsCategoryViewHolder target;

  @UiThread
  public GoodsCategoryViewHolder_ViewBinding(GoodsCategoryViewHolder target, View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryViewHolder target = this.target;
    // The first unbind clears target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
  }
}
