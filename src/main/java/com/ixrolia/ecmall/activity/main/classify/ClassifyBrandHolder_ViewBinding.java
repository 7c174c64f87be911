/*
 * Fills a ClassifyBrandHolder's image and text fields from its row view on construction. unbind
 * clears those fields again and throws if it is called a second time.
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

public class ClassifyBrandHolder_ViewBinding implements Unbinder {
  private ClassifyBrandHolder target;

  @UiThread
  public ClassifyBrandHolder_ViewBinding(ClassifyBrandHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so a row layout without
    // these ids fails when the holder is created.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyBrandHolder target = this.target;
    // The null check makes a repeated unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoods = null;
  }
}
