/*
 * Routes clicks on EditBankActivity's submit button to onSubmit. The inherited binding handles the
 * views shared with AbstractBankActivity. unbind removes this listener before the superclass
 * clears its own bindings.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class EditBankActivity_ViewBinding extends AbstractBankActivity_ViewBinding {
  private EditBankActivity target;

  private View submitView;

  @UiThread
  public EditBankActivity_ViewBinding(EditBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankActivity_ViewBinding(final EditBankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onSubmit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBankActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    submitView.setOnClickListener(null);
    submitView = null;

    super.unbind();
  }
}
