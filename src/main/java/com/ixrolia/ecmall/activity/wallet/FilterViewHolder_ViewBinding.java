/*
 * Binds a FilterViewHolder's radio button and routes clicks on the txt_default_type view, not on
 * the radio button itself, to handleType. unbind clears the field and the listener and may run
 * only once.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  private View handleTypeView;

  @UiThread
  public FilterViewHolder_ViewBinding(final FilterViewHolder target, View source) {
    this.target = target;

    View view;
    target.btnName = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'btnName'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.txt_default_type, "method 'handleType'");
    handleTypeView = view;
    // The debouncing listener ignores repeat taps until the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleType(p0);
      }
    });
  }

  /**
   * CallSuper marks that any subclass overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    FilterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnName = null;

    handleTypeView.setOnClickListener(null);
    handleTypeView = null;
  }
}
