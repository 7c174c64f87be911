/*
 * Connects MineTextHolder's text field to its view and later clears it: the constructor binds, and
 * unbind releases the references and may run only once.
 */
package com.ixrolia.ecmall.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class MineTextHolder_ViewBinding implements Unbinder {

   private MineTextHolder target;

  @UiThread
  public MineTextHolder_ViewBinding(MineTextHolder target, View source) {
    this.target = target;

      // Looks up tv_recommendation in the item view and casts it to TextView; the description
      // string names the field in the error if the view is absent.
      target.mTxtName = Utils.findRequiredViewAsType(source,R.id.tv_recommendation, "field 'mTxtName'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    MineTextHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

          target.mTxtName = null;

  }
}
