/*
 * Wires a PrivyMessageMyViewHolder to the views of its row. The constructor stores the date,
 * content and avatar views found under the source view in the holder's public fields, and unbind
 * nulls them. A missing or wrongly typed view makes the constructor throw an exception naming the
 * field.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class PrivyMessageMyViewHolder_ViewBinding implements Unbinder {
  private PrivyMessageMyViewHolder target;

  @UiThread
  public PrivyMessageMyViewHolder_ViewBinding(PrivyMessageMyViewHolder target, View source) {
    this.target = target;

    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mImageAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivyMessageMyViewHolder target = this.target;
    // Because target is cleared on the first call, calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDate = null;
    target.mTxtContent = null;
    target.mImageAvatar = null;
  }
}
