/*
 * Wires a SystemMessageViewHolder to its row by storing the content text view found under the
 * source view in the holder's field. unbind clears that field and the target. A missing or wrongly
 * typed view throws at construction with the field's name.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class SystemMessageViewHolder_ViewBinding implements Unbinder {
  private SystemMessageViewHolder target;

  @UiThread
  public SystemMessageViewHolder_ViewBinding(SystemMessageViewHolder target, View source) {
    this.target = target;

    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageViewHolder target = this.target;
    // Target is nulled on the first call, so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtContent = null;
  }
}
