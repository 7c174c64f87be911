/*
 * Binds the order-confirmation screen's views onto the fields of a CommitOrderActivity and wires
 * its tappable views to the activity's onViewClicked handlers. The constructor looks up each view
 * by id under a source view and casts it to the field's type. For the five tappable views, it also
 * keeps the view in its own field and gives it a debouncing click listener. unbind must be called
 * once when the screen goes away: it nulls every bound field on the activity and detaches the
 * listeners, so the views no longer keep the activity alive through them.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private CommitOrderActivity target;

  /**
   * This field and the other View fields below keep each tappable view only so unbind can remove
   * its listener later.
   */
  private View view7f0900c6;

  private View view7f090100;

  private View view7f090190;

  private View view7f090196;

  private View view7f0900e6;

  @UiThread
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text only names the field in that error message.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    // Tappable views are first looked up as a plain View, so the same instance can be cast for the
    // field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view7f0900c6 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "field 'linearMessage' and method 'onViewClicked'");
    target.linearMessage = Utils.castView(view, R.id.linear_message, "field 'linearMessage'", LinearLayout.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view calls the activity's no-argument onViewClicked overload, so that handler is
        // not told which view was tapped.
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_Bar, "field 'appBar'", AppBarLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'imageGoods'", ImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goods_name, "field 'txtGoodsName'", TextView.class);
    target.txtGoodsColor = Utils.findRequiredViewAsType(source, R.id.txt_goods_color, "field 'txtGoodsColor'", TextView.class);
    target.txtGoodsSize = Utils.findRequiredViewAsType(source, R.id.txt_goods_size, "field 'txtGoodsSize'", TextView.class);
    target.txtSpecification = Utils.findRequiredViewAsType(source, R.id.txt_specification, "field 'txtSpecification'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.ivArr = Utils.findRequiredViewAsType(source, R.id.iv_arr, "field 'ivArr'", ImageView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_way, "field 'rlPayWay' and method 'onViewClicked'");
    target.rlPayWay = Utils.castView(view, R.id.rl_pay_way, "field 'rlPayWay'", RelativeLayout.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up with findRequiredView and no cast, so any view type under this id is accepted.
    target.rl_bottom111 = Utils.findRequiredView(source, R.id.rl_bottom111, "field 'rl_bottom111'");
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.cb_txt_fee = Utils.findRequiredViewAsType(source, R.id.cb_txt_fee, "field 'cb_txt_fee'", CheckBox.class);
    target.cb_shoping_fee = Utils.findRequiredViewAsType(source, R.id.cb_shoping_fee, "field 'cb_shoping_fee'", CheckBox.class);
    target.tv_old_price = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tv_old_price'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    // iv_pay has no activity field; it is looked up only to attach the click handler, and its only
    // reference is kept here.
    view = Utils.findRequiredView(source, R.id.iv_pay, "method 'onViewClicked'");
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitOrderActivity target = this.target;
    // Fails fast on a second unbind instead of touching the cleared fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call is caught by the check above.
    this.target = null;

    target.mTxtHeading = null;
    target.imageBack = null;
    target.imageMessage = null;
    target.linearMessage = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.rlAddress = null;
    target.imageGoods = null;
    target.txtGoodsName = null;
    target.txtGoodsColor = null;
    target.txtGoodsSize = null;
    target.txtSpecification = null;
    target.txtPrice = null;
    target.ivArr = null;
    target.tvPayWay = null;
    target.rlPayWay = null;
    target.rl_bottom111 = null;
    target.tv_amount = null;
    target.cb_txt_fee = null;
    target.cb_shoping_fee = null;
    target.tv_old_price = null;
    target.tv_store_name = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep the
    // anonymous listeners, and through them the activity, alive.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
  }
}
