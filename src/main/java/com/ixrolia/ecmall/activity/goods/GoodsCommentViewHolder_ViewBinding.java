/*
 * Connects GoodsCommentViewHolder's four view fields to the row layout's views by id, and clears
 * them again on unbind.
 */
package com.ixrolia.ecmall.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class GoodsCommentViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentViewHolder target;

  @UiThread
  public GoodsCommentViewHolder_ViewBinding(GoodsCommentViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type; the quoted field name appears in
    // the failure message.
    target.mTxtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'mTxtTelephone'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mTxtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'mTxtComment'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTelephone = null;
    target.mTxtDate = null;
    target.mTxtComment = null;
    target.mRatingBar = null;
  }
}
