/*
 * Wires a PrivyMessageFriendViewHolder to the views of its row. The constructor finds the date,
 * content and avatar views under the given source view and stores them in the holder's fields, and
 * unbind clears those fields again. Each lookup throws an exception naming the field if the view
 * is missing or has the wrong type, so a layout that lacks one of these ids fails when the holder
 * is built.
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

public class PrivyMessageFriendViewHolder_ViewBinding implements Unbinder {
  private PrivyMessageFriendViewHolder target;

  @UiThread
  public PrivyMessageFriendViewHolder_ViewBinding(PrivyMessageFriendViewHolder target, View source) {
    this.target = target;

    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
    target.mImageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'mImageAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivyMessageFriendViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call throws here
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtDate = null;
    target.mTxtContent = null;
    target.mImageAvatar = null;
  }
}
