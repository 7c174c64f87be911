/*
 * Binds only the heading text view of StoreGoodsActivity, with no click handlers, and clears it in
 * unbind before the base binding clears its own views.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class StoreGoodsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private StoreGoodsActivity target;

  @UiThread
  public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target) {
    // Uses the decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreGoodsActivity_ViewBinding(StoreGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreGoodsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    super.unbind();
  }
}
