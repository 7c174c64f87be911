/*
 * Wires the refund detail screen's views to RefundDetailActivity fields and routes clicks on five
 * of them to its onClick. The two-argument constructor first lets the BaseNewsActivity_ViewBinding
 * superclass bind its own views. It then looks up each id under source and assigns the result to
 * the target's field. A missing id or a wrong view type fails with an exception naming the field.
 * The five clickable views are also kept in this object's fields so unbind can detach their
 * listeners; unbind clears every field, detaches the listeners and finally hands over to the
 * superclass.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity_ViewBinding;

public class RefundDetailActivity_ViewBinding extends BaseNewsActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind call is detected.
   */
  private RefundDetailActivity target;

  /**
   * Clickable views are kept here because unbind nulls the target's own fields before it detaches
   * the listeners, and these references still reach the views at that point.
   */
  private View txtCancelView;
  private View txtChangeView;
  private View txtRequestView;
  private View linearMessageView;
  private View txtConsultView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    // Superclass bindings are done first, before any field of this class.
    super(target, source);

    this.target = target;

    // Reused for each clickable view: it is fetched once as a plain View, then cast for the field
    // and given a listener.
    View view;
    // Each findRequiredViewAsType both finds and casts, so a missing id or a view of another type
    // throws at bind time rather than when the field is first used.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.txtRefundStatus = Utils.findRequiredViewAsType(source, R.id.txt_refund_status, "field 'txtRefundStatus'", TextView.class);
    target.txtRefundPrice = Utils.findRequiredViewAsType(source, R.id.txt_refund_price, "field 'txtRefundPrice'", TextView.class);
    target.txtRefundDate = Utils.findRequiredViewAsType(source, R.id.txt_refund_date, "field 'txtRefundDate'", TextView.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
    target.txtReceiptStatus = Utils.findRequiredViewAsType(source, R.id.txt_receipt_status, "field 'txtReceiptStatus'", TextView.class);
    target.txtRefundPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_refund_price2, "field 'txtRefundPrice2'", TextView.class);
    target.txtFreight = Utils.findRequiredViewAsType(source, R.id.txt_freight, "field 'txtFreight'", TextView.class);
    target.txtRefundSn = Utils.findRequiredViewAsType(source, R.id.txt_refund_sn, "field 'txtRefundSn'", TextView.class);
    target.txtRefundExplain = Utils.findRequiredViewAsType(source, R.id.txt_refund_explain, "field 'txtRefundExplain'", TextView.class);
    // The description names both the field and the method, so the exception for a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'txtCancel' and method 'onClick'");
    target.txtCancel = Utils.castView(view, R.id.txt_cancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // All five listeners call the same target.onClick, which has to tell the views apart by their
    // id; the debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change, "field 'txtChange' and method 'onClick'");
    target.txtChange = Utils.castView(view, R.id.txt_change, "field 'txtChange'", TextView.class);
    txtChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_request, "field 'txtRequest' and method 'onClick'");
    target.txtRequest = Utils.castView(view, R.id.txt_request, "field 'txtRequest'", TextView.class);
    txtRequestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "field 'linearMessage' and method 'onClick'");
    target.linearMessage = Utils.castView(view, R.id.linear_message, "field 'linearMessage'", LinearLayout.class);
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_Bar, "field 'appBar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_consult, "field 'txtConsult' and method 'onClick'");
    target.txtConsult = Utils.castView(view, R.id.txt_consult, "field 'txtConsult'", TextView.class);
    txtConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // This is separate from txtStoreName above: both txt_store_name and tv_store_name must exist
    // in the layout, or the constructor throws.
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches every later call.
    this.target = null;

    target.mTxtHeading = null;
    target.txtRefundStatus = null;
    target.txtRefundPrice = null;
    target.txtRefundDate = null;
    target.txtStoreName = null;
    target.txtReason = null;
    target.txtReceiptStatus = null;
    target.txtRefundPrice2 = null;
    target.txtFreight = null;
    target.txtRefundSn = null;
    target.txtRefundExplain = null;
    target.txtCancel = null;
    target.txtChange = null;
    target.txtRequest = null;
    target.imageBack = null;
    target.imageMessage = null;
    target.linearMessage = null;
    target.toolbar = null;
    target.appBar = null;
    target.txtConsult = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvSize = null;
    target.tvNum = null;
    target.tv_store_name = null;

    // Detaching each listener drops the anonymous class's reference to the target, so a view that
    // outlives the activity does not keep it reachable.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtChangeView.setOnClickListener(null);
    txtChangeView = null;
    txtRequestView.setOnClickListener(null);
    txtRequestView = null;
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
    txtConsultView.setOnClickListener(null);
    txtConsultView = null;

    // Runs last, after this class's bindings are gone, which is the reverse of the constructor's
    // order.
    super.unbind();
  }
}
