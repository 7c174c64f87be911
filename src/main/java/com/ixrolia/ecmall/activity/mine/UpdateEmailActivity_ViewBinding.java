/*
 * Binds the title, password and email fields of UpdateEmailActivity and routes clicks on the
 * commit button to its onClick, undoing both in unbind. The commit button gets a listener but no
 * field, so its view is kept only so the listener can be detached later. The base-class binding
 * runs before this class's lookups, and it is released after them.
 */
package com.ixrolia.ecmall.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class UpdateEmailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private UpdateEmailActivity target;

  private View modifyEmailCommitClickView;

  @UiThread
  public UpdateEmailActivity_ViewBinding(UpdateEmailActivity target) {
    // Resolves ids against the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateEmailActivity_ViewBinding(final UpdateEmailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
    target.mPasswordEv = Utils.findRequiredViewAsType(source, R.id.modify_email_password_ev, "field 'mPasswordEv'", EditText.class);
    target.mEmailEv = Utils.findRequiredViewAsType(source, R.id.modify_email_ev, "field 'mEmailEv'", EditText.class);
    View view;
    // Looked up only to attach the listener; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.modify_email_commit, "method 'onClick'");
    modifyEmailCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateEmailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPasswordEv = null;
    target.mEmailEv = null;

    // The listener captures the activity, so removing it stops the button from keeping the
    // activity reachable.
    modifyEmailCommitClickView.setOnClickListener(null);
    modifyEmailCommitClickView = null;

    // The base bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
