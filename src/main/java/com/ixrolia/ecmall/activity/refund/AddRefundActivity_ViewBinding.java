/*
 * Binds the eight form views of AddRefundActivity and routes clicks on the submit text and the
 * message row to its click method, after the parent toolbar binding has run. Both listeners pass
 * the clicked view, which is how click tells the two apart. Each clickable view is kept in its own
 * field so unbind can detach its listener. unbind nulls all bound fields, removes both listeners
 * and then calls the parent's unbind; a second call throws because target is already cleared.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class AddRefundActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private AddRefundActivity target;

  private View view2131296958;

  private View view2131296512;

  @UiThread
  public AddRefundActivity_ViewBinding(AddRefundActivity target) {
    // Searches from the decor view, so the activity's content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddRefundActivity_ViewBinding(final AddRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // that drops one of these views fails here at bind time.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mTxtFee = Utils.findRequiredViewAsType(source, R.id.txt_fee, "field 'mTxtFee'", TextView.class);
    target.mEditGoodsFee = Utils.findRequiredViewAsType(source, R.id.edit_goods_fee, "field 'mEditGoodsFee'", EditText.class);
    target.mTxtShippingFee = Utils.findRequiredViewAsType(source, R.id.txt_shipping_fee, "field 'mTxtShippingFee'", TextView.class);
    target.mEditShippingFee = Utils.findRequiredViewAsType(source, R.id.edit_shipping_fee, "field 'mEditShippingFee'", EditText.class);
    target.mSpinnerShipping = Utils.findRequiredViewAsType(source, R.id.spinner_shipping, "field 'mSpinnerShipping'", Spinner.class);
    target.mSpinnerRefund = Utils.findRequiredViewAsType(source, R.id.spinner_refund, "field 'mSpinnerRefund'", Spinner.class);
    target.mEditExplain = Utils.findRequiredViewAsType(source, R.id.edit_explain, "field 'mEditExplain'", EditText.class);
    // Submit and message row share one target method; the view passed in lets click branch on its
    // id.
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'click'");
    view2131296958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The message row gets a separate listener object but calls the same click method.
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after the instance reference is set to null.
    AddRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds these views after unbinding.
    target.mTxtHeading = null;
    target.mTxtFee = null;
    target.mEditGoodsFee = null;
    target.mTxtShippingFee = null;
    target.mEditShippingFee = null;
    target.mSpinnerShipping = null;
    target.mSpinnerRefund = null;
    target.mEditExplain = null;

    // Listeners are detached before the parent unbind clears the bindings it set up.
    view2131296958.setOnClickListener(null);
    view2131296958 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    super.unbind();
  }
}
