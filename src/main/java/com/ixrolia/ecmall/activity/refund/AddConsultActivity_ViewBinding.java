/*
 * Binds the heading text, the content field and the submit button of AddConsultActivity on top of
 * the parent binding. The submit click goes to the activity's onClick with the clicked view.
 * unbind nulls the two fields, removes the button listener and then calls the parent's unbind; a
 * second call throws because target is already cleared.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity_ViewBinding;

public class AddConsultActivity_ViewBinding extends BaseNewsActivity_ViewBinding {
  private AddConsultActivity target;

  private View view2131296342;

  @UiThread
  public AddConsultActivity_ViewBinding(AddConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddConsultActivity_ViewBinding(final AddConsultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, naming the
    // field in the message.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editText'", EditText.class);
    // The button view is stored so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after the instance reference is set to null.
    AddConsultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.editText = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;

    super.unbind();
  }
}
