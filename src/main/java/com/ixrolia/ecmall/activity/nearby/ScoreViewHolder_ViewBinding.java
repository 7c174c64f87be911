/*
 * Links the seven view fields of a ScoreViewHolder, the overall score text and three pairs of
 * rating bar and score text, to the views in an inflated row, and later clears them. Each lookup
 * in the constructor fails if the id is missing or the view has the wrong type. unbind nulls all
 * seven fields and may run only once per binding.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class ScoreViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means this binding has already been
   * undone.
   */
  private ScoreViewHolder target;

  @UiThread
  public ScoreViewHolder_ViewBinding(ScoreViewHolder target, View source) {
    this.target = target;

    // The ids here must match both the score_item layout and the @BindView ids on the holder, or
    // the lookup fails when the holder is created.
    target.mTxtOverallScore = Utils.findRequiredViewAsType(source, R.id.txt_overall_score, "field 'mTxtOverallScore'", TextView.class);
    target.mRatingServe = Utils.findRequiredViewAsType(source, R.id.rating_bar_serve, "field 'mRatingServe'", RatingBar.class);
    target.mTxtServeScore = Utils.findRequiredViewAsType(source, R.id.txt_serve_score, "field 'mTxtServeScore'", TextView.class);
    target.mRatingLogistics = Utils.findRequiredViewAsType(source, R.id.rating_bar_logistics, "field 'mRatingLogistics'", RatingBar.class);
    target.mTxtLogisticsScore = Utils.findRequiredViewAsType(source, R.id.txt_logistics_score, "field 'mTxtLogisticsScore'", TextView.class);
    target.mRatingCarrier = Utils.findRequiredViewAsType(source, R.id.rating_bar_carrier, "field 'mRatingCarrier'", RatingBar.class);
    target.mTxtCarrierScore = Utils.findRequiredViewAsType(source, R.id.txt_carrier_score, "field 'mTxtCarrierScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreViewHolder target = this.target;
    // Calling unbind a second time throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this object no longer keeps the holder alive after
    // unbinding.
    this.target = null;

    // Once these fields are cleared, bindTo on the same holder would fail, so rows must not be
    // bound after unbind.
    target.mTxtOverallScore = null;
    target.mRatingServe = null;
    target.mTxtServeScore = null;
    target.mRatingLogistics = null;
    target.mTxtLogisticsScore = null;
    target.mRatingCarrier = null;
    target.mTxtCarrierScore = null;
  }
}
