/*
 * Binds OnlineRechargeActivity's heading, amount field and channel radio group. Clicks on both
 * txt_submit and image_back go to the single click method, which branches on view id. unbind
 * clears the fields, removes both listeners, and then lets the base binding clean up.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class OnlineRechargeActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private OnlineRechargeActivity target;

  private View submitView;

  private View backView;

  @UiThread
  public OnlineRechargeActivity_ViewBinding(OnlineRechargeActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineRechargeActivity_ViewBinding(final OnlineRechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time if an id is missing or the view has another type.
    target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.rechargeGroup = Utils.findRequiredViewAsType(source, R.id.recharge_group, "field 'rechargeGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'click'");
    submitView = view;
    // Debouncing drops repeat taps until the first is processed, so a double tap does not create
    // two payment orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineRechargeActivity target = this.target;
    // Fails on a second call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeading = null;
    target.editMoney = null;
    target.rechargeGroup = null;

    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
