/*
 * Links EvaluateViewHolder's five view fields to the views in its row and clears them again later.
 * The constructor looks up each view by id in the row's root view and casts it to the field's
 * type, failing if a view is missing or has another type. unbind nulls every field and can succeed
 * only once per binding.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class EvaluateViewHolder_ViewBinding implements Unbinder {
  private EvaluateViewHolder target;

  @UiThread
  public EvaluateViewHolder_ViewBinding(EvaluateViewHolder target, View source) {
    this.target = target;

    target.mImageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'mImageGoods'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'mTxtDate'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mTxtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'mTxtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateViewHolder target = this.target;
    // target is cleared by the first unbind, so a second call throws here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageGoods = null;
    target.mTxtName = null;
    target.mTxtDate = null;
    target.mRatingBar = null;
    target.mTxtContent = null;
  }
}
