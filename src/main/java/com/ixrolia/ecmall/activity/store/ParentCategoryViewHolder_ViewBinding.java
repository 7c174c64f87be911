/*
 * Finds ParentCategoryViewHolder's txt_name TextView in the row and clears it on unbind.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class ParentCategoryViewHolder_ViewBinding implements Unbinder {
  private ParentCategoryViewHolder target;

  @UiThread
  public ParentCategoryViewHolder_ViewBinding(ParentCategoryViewHolder target, View source) {
    this.target = target;

    // Throws at once if txt_name is absent or is not a TextView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentCategoryViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
