/*
 * Connects PaymentActivity's fields and click handler to views in its layout, and undoes that on
 * unbind. The constructor looks up the price and heading text views and the four tappable views.
 * It keeps the tappable views so unbind can clear their listeners. Every click goes to
 * target.click, which decides what to do by view id.
 */
package com.ixrolia.ecmall.activity.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class PaymentActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private PaymentActivity target;

  private View txtWeChatView;
  private View txtAliPayView;
  private View txtWalletView;
  private View imageBackView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    // Base-class bindings are made first; unbind reverses this by calling super last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has a different type.
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_we_chat, "method 'click'");
    txtWeChatView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap does not start two payment requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_ali_pay, "method 'click'");
    txtAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_wallet, "method 'click'");
    txtWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPrice = null;
    target.mTxtHeading = null;

    // Removing the listeners drops the references the anonymous classes hold from these views back
    // to the activity.
    txtWeChatView.setOnClickListener(null);
    txtWeChatView = null;
    txtAliPayView.setOnClickListener(null);
    txtAliPayView = null;
    txtWalletView.setOnClickListener(null);
    txtWalletView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    super.unbind();
  }
}
