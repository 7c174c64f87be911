/*
 * Binds WalletPaymentActivity's heading, its two amount views and its password field, and sends
 * clicks on the submit view to target.click; unbind clears all of them again.
 */
package com.ixrolia.ecmall.activity.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class WalletPaymentActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private WalletPaymentActivity target;

  private View txtSubmitView;

  @UiThread
  public WalletPaymentActivity_ViewBinding(WalletPaymentActivity target) {
    // Views are looked up from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPaymentActivity_ViewBinding(final WalletPaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mTxtOrderPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_price, "field 'mTxtOrderPrice'", TextView.class);
    target.mTxtWalletPrice = Utils.findRequiredViewAsType(source, R.id.txt_wallet_price, "field 'mTxtWalletPrice'", TextView.class);
    // A missing view or a view of the wrong type makes binding fail with an error naming the
    // field.
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'click'");
    txtSubmitView = view;
    // Debounced, so a quick double tap on submit sends one wallet payment request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletPaymentActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mTxtOrderPrice = null;
    target.mTxtWalletPrice = null;
    target.mEditPassword = null;

    // Clearing the listener drops the reference from the submit view back to the activity.
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;

    super.unbind();
  }
}
