/*
 * Connects a RockyRegisterFragment to the views of its layout. The constructor looks up each
 * required view by id inside source and stores it in the fragment's fields. It also attaches a
 * click listener that forwards to the fragment's onClick for five views: the SMS code countdown,
 * the two bottom text views, the confirm button and the agreement text. unbind undoes all of this
 * by clearing the fragment's fields and detaching each of the five listeners. It can run only once
 * for a given binding instance.
 */
package com.ixrolia.ecmall.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.ClearEditText;
import com.ixrolia.ecmall.widget.TimeCountDown;

public class RockyRegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which also marks the binding as used up,
   * so a second unbind throws.
   */
  private RockyRegisterFragment target;

  /**
   * Views that received a click listener are kept in these fields so unbind can detach exactly
   * those listeners. This one holds the SMS code countdown view.
   */
  private View view2131296309;

  private View view2131296301;

  private View view2131296302;

  private View view2131296343;

  private View view2131296839;

  @UiThread
  public RockyRegisterFragment_ViewBinding(final RockyRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.mWritePhoneEv = Utils.findRequiredViewAsType(source, R.id.base_account_edit, "field 'mWritePhoneEv'", ClearEditText.class);
    target.mSmsCaptchaEv = Utils.findRequiredViewAsType(source, R.id.base_sms_captcha, "field 'mSmsCaptchaEv'", EditText.class);
    // The countdown view is both stored in a field and clickable. It is looked up once as a plain
    // View, then cast to TimeCountDown for the field, and the same reference is kept for listener
    // removal.
    view = Utils.findRequiredView(source, R.id.base_sms_code, "field 'mTimeCountDown' and method 'onClick'");
    target.mTimeCountDown = Utils.castView(view, R.id.base_sms_code, "field 'mTimeCountDown'", TimeCountDown.class);
    view2131296309 = view;
    // The debouncing listener drops rapid repeat clicks before reaching doClick. Every click
    // handler here routes to the single onClick method, which must tell the views apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The left and right bottom texts follow the same pattern: each is stored as a TextView and
    // also kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.base_bottom_lift, "field 'mBottomLift' and method 'onClick'");
    target.mBottomLift = Utils.castView(view, R.id.base_bottom_lift, "field 'mBottomLift'", TextView.class);
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_bottom_right, "field 'mBottomRight' and method 'onClick'");
    target.mBottomRight = Utils.castView(view, R.id.base_bottom_right, "field 'mBottomRight'", TextView.class);
    view2131296302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.baseAccountNameTv = Utils.findRequiredViewAsType(source, R.id.base_account_name_tv, "field 'baseAccountNameTv'", TextView.class);
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.baseSmsTv = Utils.findRequiredViewAsType(source, R.id.base_sms_tv, "field 'baseSmsTv'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.activityUpdateSms = Utils.findRequiredViewAsType(source, R.id.activity_update_sms, "field 'activityUpdateSms'", LinearLayout.class);
    target.cbQueren = Utils.findRequiredViewAsType(source, R.id.cb_queren, "field 'cbQueren'", CheckBox.class);
    // The confirm button is stored as a Button and forwards its clicks to the same onClick as the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    target.basePasswordNameTv = Utils.findRequiredViewAsType(source, R.id.base_password_name_tv, "field 'basePasswordNameTv'", TextView.class);
    target.basePasswordEdit = Utils.findRequiredViewAsType(source, R.id.base_password_edit, "field 'basePasswordEdit'", ClearEditText.class);
    target.basePasswordInputNameTv = Utils.findRequiredViewAsType(source, R.id.base_password_input_name_tv, "field 'basePasswordInputNameTv'", TextView.class);
    target.basePasswordInputEdit = Utils.findRequiredViewAsType(source, R.id.base_password_input_edit, "field 'basePasswordInputEdit'", ClearEditText.class);
    target.basePasswordSubmit = Utils.findRequiredViewAsType(source, R.id.base_password_submit, "field 'basePasswordSubmit'", Button.class);
    // The agreement text is only clickable and is not stored in a fragment field. The reference
    // kept below is therefore the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    view2131296839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RockyRegisterFragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of its inflated layout.
    target.mWritePhoneEv = null;
    target.mSmsCaptchaEv = null;
    target.mTimeCountDown = null;
    target.mBottomLift = null;
    target.mBottomRight = null;
    target.baseAccountNameTv = null;
    target.line1 = null;
    target.baseSmsTv = null;
    target.rl1 = null;
    target.activityUpdateSms = null;
    target.cbQueren = null;
    target.btnSure = null;
    target.activityRegister = null;
    target.basePasswordNameTv = null;
    target.basePasswordEdit = null;
    target.basePasswordInputNameTv = null;
    target.basePasswordInputEdit = null;
    target.basePasswordSubmit = null;

    // Removing the listeners drops the anonymous listeners. Each one captures the fragment, so
    // afterwards these views no longer keep the fragment reachable.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296301.setOnClickListener(null);
    view2131296301 = null;
    view2131296302.setOnClickListener(null);
    view2131296302 = null;
    view2131296343.setOnClickListener(null);
    view2131296343 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
  }
}
