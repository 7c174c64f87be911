/*
 * Finds the four views of a message row in the given source view and stores them in
 * ConsultViewHolder's fields; unbind clears them again. The binding keeps a reference to the
 * holder until unbind runs, which may happen only once, and @CallSuper requires any override to
 * call it.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class ConsultViewHolder_ViewBinding implements Unbinder {
  private ConsultViewHolder target;

  @UiThread
  public ConsultViewHolder_ViewBinding(ConsultViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.txtName = null;
    target.txtDate = null;
    target.txtContent = null;
  }
}
