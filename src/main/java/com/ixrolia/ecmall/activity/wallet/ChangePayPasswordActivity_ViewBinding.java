/*
 * Connects ChangePayPasswordActivity to its layout. It looks up the heading and the three input
 * fields, stores them in the activity's fields, and routes clicks on txt_code, txt_submit and
 * image_back to the activity's single onClick, which tells them apart by view id. unbind undoes
 * all of this.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class ChangePayPasswordActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ChangePayPasswordActivity target;

  private View txtCodeView;

  private View txtSubmitView;

  private View imageBackView;

  @UiThread
  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPasswordActivity_ViewBinding(final ChangePayPasswordActivity target, View source
      ) {
    // The base class binds its own views before this class adds the ones below.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout changes must
    // keep these ids and widget classes.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.editPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.edit_password_confirm, "field 'editPasswordConfirm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_code, "method 'onClick'");
    // Kept so unbind can remove the listener later.
    txtCodeView = view;
    // The debouncing listener drops further taps until the first one has been handled, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity target = this.target;
    // A second unbind fails here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.editCode = null;
    target.editPassword = null;
    target.editPasswordConfirm = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    txtCodeView.setOnClickListener(null);
    txtCodeView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    super.unbind();
  }
}
