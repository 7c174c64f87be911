/*
 * Looks up the comment row's avatar and three text views by id, casts them and assigns them to the
 * holder's fields. unbind sets them back to null. A missing view, or one of another type, makes
 * the lookup fail.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RockyGoodsCommentHolder_ViewBinding implements Unbinder {
  private RockyGoodsCommentHolder target;

  @UiThread
  public RockyGoodsCommentHolder_ViewBinding(RockyGoodsCommentHolder target, View source) {
    this.target = target;

    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.image_avatar, "field 'imageAvatar'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RockyGoodsCommentHolder target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
