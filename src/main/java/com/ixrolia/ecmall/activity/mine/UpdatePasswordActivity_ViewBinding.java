/*
 * Connects UpdatePasswordActivity's @BindView fields and its onClick handler to the views of the
 * inflated layout, and undoes that on unbind. The constructor looks up each required id under the
 * given root, casts it to the field's type and stores it in the activity. Three of those views
 * also get a click listener that forwards to onClick. They are kept in private fields so unbind
 * can detach their listeners after clearing the activity's references.
 */
package com.ixrolia.ecmall.activity.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;
import com.ixrolia.ecmall.widget.TimeCountDown;

public class UpdatePasswordActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Set to null by unbind; that null value marks the bindings as already cleared.
   */
  private UpdatePasswordActivity target;

  private View imageBackView;
  private View baseSmsCodeView;
  private View updatePasswordCommitView;

  /**
   * Uses the window's decor view as the root, so every id is searched for across the activity's
   * whole view tree.
   */
  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    // Superclass bindings are set up before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method from the
    // description string; castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseTopContent = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'baseTopContent'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_Bar, "field 'appBar'", AppBarLayout.class);
    target.mOldPasswordEv = Utils.findRequiredViewAsType(source, R.id.update_password_old_ev, "field 'mOldPasswordEv'", EditText.class);
    target.baseSmsCaptcha = Utils.findRequiredViewAsType(source, R.id.base_sms_captcha, "field 'baseSmsCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.base_sms_code, "field 'mTimeCountDown' and method 'onClick'");
    target.mTimeCountDown = Utils.castView(view, R.id.base_sms_code, "field 'mTimeCountDown'", TimeCountDown.class);
    baseSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.mNewPasswordEv = Utils.findRequiredViewAsType(source, R.id.update_password_new_ev, "field 'mNewPasswordEv'", EditText.class);
    target.mNewPasswordToEv = Utils.findRequiredViewAsType(source, R.id.update_password_new_too_ev, "field 'mNewPasswordToEv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.update_password_commit, "field 'updatePasswordCommit' and method 'onClick'");
    target.updatePasswordCommit = Utils.castView(view, R.id.update_password_commit, "field 'updatePasswordCommit'", Button.class);
    updatePasswordCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind call fails here instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.baseTopContent = null;
    target.toolbar = null;
    target.appBar = null;
    target.mOldPasswordEv = null;
    target.baseSmsCaptcha = null;
    target.mTimeCountDown = null;
    target.rl1 = null;
    target.mNewPasswordEv = null;
    target.mNewPasswordToEv = null;
    target.updatePasswordCommit = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // the activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    baseSmsCodeView.setOnClickListener(null);
    baseSmsCodeView = null;
    updatePasswordCommitView.setOnClickListener(null);
    updatePasswordCommitView = null;

    super.unbind();
  }
}
