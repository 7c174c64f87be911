/*
 * Connects an OrderViewHolder to its row views. The constructor looks up each bound id in the row
 * and stores the view in the holder's field. It also attaches a click listener that forwards to
 * the holder's click method to the goods area and five buttons. unbind undoes all of this once,
 * clearing the fields and detaching the listeners.
 */
package com.ixrolia.ecmall.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind, which marks the bindings as cleared.
   */
  private OrderViewHolder target;

  /**
   * This field and the five below keep each view that was given a click listener, so unbind can
   * detach it.
   */
  private View view2131296912;

  private View view2131296872;

  private View view2131296855;

  private View view2131296864;

  private View view2131296849;

  private View view2131296506;

  @UiThread
  public OrderViewHolder_ViewBinding(final OrderViewHolder target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing from the row or the view has a different type;
    // the quoted text names the field in that error.
    target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'mTxtStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_goods, "field 'mLinearGoods' and method 'click'");
    target.mLinearGoods = Utils.castView(view, R.id.linear_goods, "field 'mLinearGoods'", LinearLayout.class);
    view2131296506 = view;
    // The debouncing listener drops taps that arrive before its posted re-enable has run, so a
    // quick double tap posts one event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.mLinearButton = Utils.findRequiredViewAsType(source, R.id.linear_button, "field 'mLinearButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_evaluate, "field 'mTxtEvaluate' and method 'click'");
    target.mTxtEvaluate = Utils.castView(view, R.id.txt_evaluate, "field 'mTxtEvaluate'", TextView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // evaluate_commit is only looked up and is given no click listener.
    target.mTxtEvaluateCommit = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_commit, "field 'mTxtEvaluateCommit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_delay, "field 'mTxtDelay' and method 'click'");
    target.mTxtDelay = Utils.castView(view, R.id.txt_delay, "field 'mTxtDelay'", TextView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_pay, "field 'mTxtPay' and method 'click'");
    target.mTxtPay = Utils.castView(view, R.id.txt_pay, "field 'mTxtPay'", TextView.class);
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'click'");
    target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'mTxtCancel' and method 'click'");
    target.mTxtCancel = Utils.castView(view, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtStoreName = null;
    target.mLinearGoods = null;
    target.mLinearButton = null;
    target.mTxtEvaluate = null;
    target.mTxtEvaluateCommit = null;
    target.mTxtDelay = null;
    target.mTxtPay = null;
    target.mTxtConfirm = null;
    target.mTxtCancel = null;

    // Removing the listeners drops their references to the holder.
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
  }
}
