/*
 * Wires the login fragment's views: two input fields, two bottom links that serve as both fields
 * and click targets, and the login view, which is only a click target. Each click listener
 * forwards to the fragment's onClick, which branches on the id. unbind clears the fields and
 * detaches the listeners, and throws if called twice.
 */
package com.ixrolia.ecmall.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.ClearEditText;

public class RockyLoginFragment_ViewBinding implements Unbinder {
  private RockyLoginFragment target;

  /**
   * Views with listeners are held here so unbind can remove each listener after the fragment's
   * fields are nulled.
   */
  private View baseBottomLiftView;

  private View baseBottomRightView;

  private View loginView;

  @UiThread
  public RockyLoginFragment_ViewBinding(final RockyLoginFragment target, View source) {
    this.target = target;

    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.account, "field 'mEditAccount'", ClearEditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mEditPassword'", ClearEditText.class);
    View view;
    // Looked up once and then cast, because the same view fills a field and receives clicks.
    view = Utils.findRequiredView(source, R.id.base_bottom_lift, "field 'mBottomLift' and method 'onClick'");
    target.mBottomLift = Utils.castView(view, R.id.base_bottom_lift, "field 'mBottomLift'", TextView.class);
    baseBottomLiftView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_bottom_right, "field 'mBottomRight' and method 'onClick'");
    target.mBottomRight = Utils.castView(view, R.id.base_bottom_right, "field 'mBottomRight'", TextView.class);
    baseBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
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
    RockyLoginFragment target = this.target;
    // A null target means unbind already ran; fields are cleared before any listener is detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditAccount = null;
    target.mEditPassword = null;
    target.mBottomLift = null;
    target.mBottomRight = null;

    baseBottomLiftView.setOnClickListener(null);
    baseBottomLiftView = null;
    baseBottomRightView.setOnClickListener(null);
    baseBottomRightView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
