/*
 * Fills a ClassifyType1Holder's image and text fields from its row view on construction. unbind
 * clears those fields and throws if the binding was already cleared.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class ClassifyType1Holder_ViewBinding implements Unbinder {
  private ClassifyType1Holder target;

  @UiThread
  public ClassifyType1Holder_ViewBinding(ClassifyType1Holder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so a mismatched row
    // layout fails when the holder is built.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyType1Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoods = null;
  }
}
