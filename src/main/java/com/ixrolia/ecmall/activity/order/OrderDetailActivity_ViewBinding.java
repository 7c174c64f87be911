/*
 * Connects the order detail activity's text, container, toolbar, app bar and button fields to a
 * view hierarchy and wires its click handling. The linear_message row calls the activity's click
 * method. The bnt_go_pay, bnt_go_comment and bnt_sure_received buttons all call onViewClicked with
 * the tapped view, so that method can tell them apart only by the view it receives. Each view with
 * a listener is also held here, so unbind can detach its listener after nulling every field and
 * before the base class clears its own bindings.
 */
package com.ixrolia.ecmall.activity.order;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private OrderDetailActivity target;

  /**
   * These are the raw views that received a listener; unbind uses them to clear each listener.
   */
  private View linearMessageView;
  private View bntGoPayView;
  private View bntGoCommentView;
  private View bntSureReceivedView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a typed field and a listener.
    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mTxtOrderSn = Utils.findRequiredViewAsType(source, R.id.txt_order_sn, "field 'mTxtOrderSn'", TextView.class);
    target.mTxtOrderState = Utils.findRequiredViewAsType(source, R.id.txt_order_state, "field 'mTxtOrderState'", TextView.class);
    target.mTxtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'mTxtOrderDate'", TextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'mTxtPhone'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTxtTotalPrice'", TextView.class);
    target.mTxtLogistics = Utils.findRequiredViewAsType(source, R.id.txt_logistics, "field 'mTxtLogistics'", TextView.class);
    target.mTxtDiscount = Utils.findRequiredViewAsType(source, R.id.txt_discount, "field 'mTxtDiscount'", TextView.class);
    target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
    target.mLinearGoods = Utils.findRequiredViewAsType(source, R.id.linear_goods, "field 'mLinearGoods'", LinearLayout.class);
    target.mLinearLog = Utils.findRequiredViewAsType(source, R.id.linear_log, "field 'mLinearLog'", LinearLayout.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
    // The error text names both the field and the method because this one view serves both, and
    // castView then throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.linear_message, "field 'linearMessage' and method 'click'");
    target.linearMessage = Utils.castView(view, R.id.linear_message, "field 'linearMessage'", LinearLayout.class);
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_Bar, "field 'appBar'", AppBarLayout.class);
    target.txtPaytime = Utils.findRequiredViewAsType(source, R.id.txt_paytime, "field 'txtPaytime'", TextView.class);
    target.txtPayWay = Utils.findRequiredViewAsType(source, R.id.txt_pay_way, "field 'txtPayWay'", TextView.class);
    target.txtSendTime = Utils.findRequiredViewAsType(source, R.id.txt_send_time, "field 'txtSendTime'", TextView.class);
    // All three action buttons call onViewClicked, and the clicked view passed in is the only
    // thing that identifies which one fired.
    view = Utils.findRequiredView(source, R.id.bnt_go_pay, "field 'bntGoPay' and method 'onViewClicked'");
    target.bntGoPay = Utils.castView(view, R.id.bnt_go_pay, "field 'bntGoPay'", Button.class);
    bntGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_go_comment, "field 'bntGoComment' and method 'onViewClicked'");
    target.bntGoComment = Utils.castView(view, R.id.bnt_go_comment, "field 'bntGoComment'", Button.class);
    bntGoCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bnt_sure_received, "field 'bntSureReceived' and method 'onViewClicked'");
    target.bntSureReceived = Utils.castView(view, R.id.bnt_sure_received, "field 'bntSureReceived'", Button.class);
    bntSureReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // bnt_back is bound as a field only and gets no listener in this binding.
    target.bntBack = Utils.findRequiredViewAsType(source, R.id.bnt_back, "field 'bntBack'", Button.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a double unbind: the target is cleared before the fields, so a repeated call
    // throws instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mTxtOrderSn = null;
    target.mTxtOrderState = null;
    target.mTxtOrderDate = null;
    target.mTxtName = null;
    target.mTxtPhone = null;
    target.mTxtAddress = null;
    target.mTxtTotalPrice = null;
    target.mTxtLogistics = null;
    target.mTxtDiscount = null;
    target.mTxtPrice = null;
    target.mLinearGoods = null;
    target.mLinearLog = null;
    target.imageBack = null;
    target.imageMessage = null;
    target.linearMessage = null;
    target.toolbar = null;
    target.appBar = null;
    target.txtPaytime = null;
    target.txtPayWay = null;
    target.txtSendTime = null;
    target.bntGoPay = null;
    target.bntGoComment = null;
    target.bntSureReceived = null;
    target.bntBack = null;

    // Listeners are detached through the stored raw views, which are still set even though the
    // typed fields on the activity are now null.
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
    bntGoPayView.setOnClickListener(null);
    bntGoPayView = null;
    bntGoCommentView.setOnClickListener(null);
    bntGoCommentView = null;
    bntSureReceivedView.setOnClickListener(null);
    bntSureReceivedView = null;

    // The base binding is released last, after every field and listener this class owns.
    super.unbind();
  }
}
