/*
 * Fills a ClassifyType2Holder's GoodsLayout and price text fields from its row view on
 * construction. unbind clears both fields and throws on a second call.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class ClassifyType2Holder_ViewBinding implements Unbinder {
  private ClassifyType2Holder target;

  @UiThread
  public ClassifyType2Holder_ViewBinding(ClassifyType2Holder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view type does not match, so the goods_item
    // layout must contain both views.
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", GoodsLayout.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyType2Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsLayout = null;
    target.txtPrice = null;
  }
}
