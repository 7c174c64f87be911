/*
 * Wires a PrivyMessageViewHolder to its conversation row. The constructor finds the sender text,
 * content text and RoundedImageView avatar under the source view and stores them in the holder's
 * package-private fields, and unbind nulls them. A missing or wrongly typed view throws at
 * construction with the field's name in the message.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PrivyMessageViewHolder_ViewBinding implements Unbinder {
  private PrivyMessageViewHolder target;

  @UiThread
  public PrivyMessageViewHolder_ViewBinding(PrivyMessageViewHolder target, View source) {
    this.target = target;

    target.mTxtSender = Utils.findRequiredViewAsType(source, R.id.txt_sender, "field 'mTxtSender'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivyMessageViewHolder target = this.target;
    // The first unbind clears target, so any further call fails here with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtSender = null;
    target.mTxtContent = null;
    target.imageAvatar = null;
  }
}
