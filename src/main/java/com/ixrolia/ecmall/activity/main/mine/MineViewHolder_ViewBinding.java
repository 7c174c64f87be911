/*
 * Connects a MineViewHolder to the views under a root view, then later releases them. The
 * constructor looks up each view by resource id and casts the ones that need it into the holder's
 * fields. It also attaches a debouncing click listener to fifteen views, and every one of these
 * listeners forwards to the holder's single onClick, so that method must tell the views apart by
 * id. The clickable views are also kept in this object's own fields so that unbind can strip their
 * listeners. unbind may be called only once after construction; a second call throws.
 */
package com.ixrolia.ecmall.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

/**
 * Holds the binding between one holder and one root view; an instance is good for exactly one
 * bind-to-unbind cycle.
 */
public class MineViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private MineViewHolder target;

  /**
   * Kept only so unbind can clear the listener on the login row; the same view also goes into
   * target.mLoginRl.
   */
  private View mineLoginRlView;

  /**
   * This and the fields below hold views whose clicks are used but which the holder does not
   * store, so these references are the only way unbind can reach them.
   */
  private View myPendingPaymentView;

  private View myWaitingForDeliveryView;

  private View myAlreadyShippedView;

  private View myPendingEvaluationView;

  private View myOrderView;

  private View myWalletBalanceView;

  private View myMessageView;

  private View myFriendView;

  private View myMerchandiseCollectionView;

  private View myStoreCollectionView;

  private View myRefundView;

  private View myIntegralView;

  private View myCouponView;

  private View userMenageRlView;

  /**
   * Every lookup is required: a missing id fails the whole binding with an exception whose message
   * includes the description text passed alongside it, which is what the third argument of each
   * call is for.
   */
  @UiThread
  public MineViewHolder_ViewBinding(final MineViewHolder target, View source) {
    this.target = target;

    View view;
    // The login row is both stored in the holder and clickable, so it is looked up once as a plain
    // view, cast for the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.mine_login_rl, "field 'mLoginRl' and method 'onClick'");
    target.mLoginRl = Utils.castView(view, R.id.mine_login_rl, "field 'mLoginRl'", RelativeLayout.class);
    mineLoginRlView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the main thread has run the
    // re-enable it posts after the previous click, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only get holder fields and no listener, so unbind just nulls them.
    target.mUserRl = Utils.findRequiredViewAsType(source, R.id.mine_user_rl, "field 'mUserRl'", RelativeLayout.class);
    target.mUserImg = Utils.findRequiredViewAsType(source, R.id.mine_user_img, "field 'mUserImg'", ImageView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mine_user_name_tv, "field 'mUserName'", TextView.class);
    target.mUserOrdinary = Utils.findRequiredViewAsType(source, R.id.mine_user_ordinary_member_tv, "field 'mUserOrdinary'", TextView.class);
    target.mUserValue = Utils.findRequiredViewAsType(source, R.id.mine_user_growth_value_tv, "field 'mUserValue'", TextView.class);
    target.paymentNumTv = Utils.findRequiredViewAsType(source, R.id.tv_pending_payment_num, "field 'paymentNumTv'", TextView.class);
    target.deliveryNumTv = Utils.findRequiredViewAsType(source, R.id.tv_waiting_for_delivery_num, "field 'deliveryNumTv'", TextView.class);
    target.shippedNumTv = Utils.findRequiredViewAsType(source, R.id.tv_already_shipped_num, "field 'shippedNumTv'", TextView.class);
    target.evaluationNumTv = Utils.findRequiredViewAsType(source, R.id.tv_pending_evaluation_num, "field 'evaluationNumTv'", TextView.class);
    target.currentIntegralTv = Utils.findRequiredViewAsType(source, R.id.tv_current_integral, "field 'currentIntegralTv'", TextView.class);
    target.totalScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_my_total_score, "field 'totalScoreTv'", TextView.class);
    target.availableAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_available_amount, "field 'availableAmountTv'", TextView.class);
    target.frozenAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'frozenAmountTv'", TextView.class);
    // From here on the views are not cast, because only their clicks matter; each listener passes
    // the clicked view so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.my_pending_payment, "method 'onClick'");
    myPendingPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_waiting_for_delivery, "method 'onClick'");
    myWaitingForDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_already_shipped, "method 'onClick'");
    myAlreadyShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_pending_evaluation, "method 'onClick'");
    myPendingEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_order, "method 'onClick'");
    myOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_wallet_balance, "method 'onClick'");
    myWalletBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message, "method 'onClick'");
    myMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_friend, "method 'onClick'");
    myFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_merchandise_collection, "method 'onClick'");
    myMerchandiseCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_store_collection, "method 'onClick'");
    myStoreCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_refund, "method 'onClick'");
    myRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_integral, "method 'onClick'");
    myIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_coupon, "method 'onClick'");
    myCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view; unbind removes listeners in this same order, ending with this one.
    view = Utils.findRequiredView(source, R.id.user_menage_rl, "method 'onClick'");
    userMenageRlView = view;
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
    // Copies target into a local first so the fields can still be cleared through it after
    // this.target is nulled; nulling it up front makes a second call throw instead of
    // dereferencing views that were already dropped.
    MineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's view fields lets the view tree be released even if the holder itself
    // stays reachable.
    target.mLoginRl = null;
    target.mUserRl = null;
    target.mUserImg = null;
    target.mUserName = null;
    target.mUserOrdinary = null;
    target.mUserValue = null;
    target.paymentNumTv = null;
    target.deliveryNumTv = null;
    target.shippedNumTv = null;
    target.evaluationNumTv = null;
    target.currentIntegralTv = null;
    target.totalScoreTv = null;
    target.availableAmountTv = null;
    target.frozenAmountTv = null;

    // Each listener captures target, so removing it breaks the path from the view back to the
    // holder; the view reference is then dropped as well.
    mineLoginRlView.setOnClickListener(null);
    mineLoginRlView = null;
    myPendingPaymentView.setOnClickListener(null);
    myPendingPaymentView = null;
    myWaitingForDeliveryView.setOnClickListener(null);
    myWaitingForDeliveryView = null;
    myAlreadyShippedView.setOnClickListener(null);
    myAlreadyShippedView = null;
    myPendingEvaluationView.setOnClickListener(null);
    myPendingEvaluationView = null;
    myOrderView.setOnClickListener(null);
    myOrderView = null;
    myWalletBalanceView.setOnClickListener(null);
    myWalletBalanceView = null;
    myMessageView.setOnClickListener(null);
    myMessageView = null;
    myFriendView.setOnClickListener(null);
    myFriendView = null;
    myMerchandiseCollectionView.setOnClickListener(null);
    myMerchandiseCollectionView = null;
    myStoreCollectionView.setOnClickListener(null);
    myStoreCollectionView = null;
    myRefundView.setOnClickListener(null);
    myRefundView = null;
    myIntegralView.setOnClickListener(null);
    myIntegralView = null;
    myCouponView.setOnClickListener(null);
    myCouponView = null;
    userMenageRlView.setOnClickListener(null);
    userMenageRlView = null;
  }
}
