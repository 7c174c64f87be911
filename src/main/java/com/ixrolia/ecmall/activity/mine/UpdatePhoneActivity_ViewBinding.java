/*
 * Connects UpdatePhoneActivity's @BindView fields and onClick handler to the inflated layout and
 * releases them on unbind. Of the three clickable views, only the code button is also stored in an
 * activity field. The back and commit views are looked up only to attach a debouncing listener
 * that forwards to onClick. All three are kept in private fields so unbind can remove their
 * listeners.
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
import com.ixrolia.ecmall.widget.TimeCountDown;

public class UpdatePhoneActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Cleared first in unbind; a null value means the bindings are gone.
   */
  private UpdatePhoneActivity target;

  private View modifyPhoneCodeBtnView;
  private View imageBackView;
  private View modifyPhoneCommitView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // The window's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
    target.mNowPhoneNum = Utils.findRequiredViewAsType(source, R.id.modify_phone_now_number_tv, "field 'mNowPhoneNum'", TextView.class);
    target.mOldPassword = Utils.findRequiredViewAsType(source, R.id.modify_password_old_ev, "field 'mOldPassword'", EditText.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.modify_phone_number_ev, "field 'mPhoneNum'", EditText.class);
    target.mSmsCode = Utils.findRequiredViewAsType(source, R.id.modify_phone_code_ev, "field 'mSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_phone_code_btn, "field 'mTimeCountDown' and method 'onClick'");
    target.mTimeCountDown = Utils.castView(view, R.id.modify_phone_code_btn, "field 'mTimeCountDown'", TimeCountDown.class);
    modifyPhoneCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description string names only the method, since no activity field receives this view;
    // the lookup still throws if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_phone_commit, "method 'onClick'");
    modifyPhoneCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNowPhoneNum = null;
    target.mOldPassword = null;
    target.mPhoneNum = null;
    target.mSmsCode = null;
    target.mTimeCountDown = null;

    // Detaching the listeners drops their references to the activity.
    modifyPhoneCodeBtnView.setOnClickListener(null);
    modifyPhoneCodeBtnView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    modifyPhoneCommitView.setOnClickListener(null);
    modifyPhoneCommitView = null;

    super.unbind();
  }
}
