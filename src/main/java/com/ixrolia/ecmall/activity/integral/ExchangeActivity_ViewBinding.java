/*
 * Butter Knife binding for ExchangeActivity. The constructor finds each annotated view in source
 * and assigns it to the activity's field. It also attaches debouncing listeners that send message,
 * submit and back taps to target.click. unbind undoes both steps, and it can run only once per
 * binding.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class ExchangeActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ExchangeActivity target;

  private View view8;

  private View view9;

  private View view10;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    // With no source view given, lookups run against the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mEditQuantity = Utils.findRequiredViewAsType(source, R.id.edit_quantity, "field 'mEditQuantity'", EditText.class);
    target.mEditUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEditUsername'", EditText.class);
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'mEditRemark'", EditText.class);
    // findRequiredView throws if the id is absent; the description string is what its error
    // message names.
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
    // Each listener-bearing view is kept so unbind can detach its listener.
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'click'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mTxtName = null;
    target.mEditQuantity = null;
    target.mEditUsername = null;
    target.mEditAddress = null;
    target.mEditPhone = null;
    target.mEditRemark = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;

    // The base binding clears its own fields last, after this class's.
    super.unbind();
  }
}
