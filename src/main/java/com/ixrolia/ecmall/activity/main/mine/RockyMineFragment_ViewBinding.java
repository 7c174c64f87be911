/*
 * Connects RockyMineFragment to its layout. It fills twenty-five view fields from a root view and
 * routes clicks on thirteen of them to the fragment's single onViewClicked. unbind undoes both: it
 * nulls the fields, then removes the listeners through the views it kept.
 */
package com.ixrolia.ecmall.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the views of RockyMineFragment and sends clicks on its shortcuts to onViewClicked.
 */
public class RockyMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private RockyMineFragment target;

  /**
   * Each view_ field keeps a clickable view so unbind can remove its listener after the matching
   * target field has been nulled.
   */
  private View view_tv_login;
  private View view_setting;
  private View view_tv_wait_pay;
  private View view_tv_wait_send;
  private View view_tv_wait_receive;
  private View view_tv_wait_comment;
  private View view_tv_quan;
  private View view_tv_wallet;
  private View view_tv_all_order;
  private View view_tv_jifen;
  private View view_tv_dream;
  private View view_tv_like;
  private View view_tv_service;

  @UiThread
  public RockyMineFragment_ViewBinding(final RockyMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field and given a listener.
    View view;
    // Views without click handlers are looked up first. Each lookup throws, naming the field, when
    // the id is missing or the view has another type.
    target.rlUserInfo = Utils.findRequiredViewAsType(source, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", AutoScrollViewPager.class);
    // line is a plain View field, so only its presence is checked.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    // The cast fails if the layout declares a plain ImageView here instead of a RoundedImageView.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending'", TextView.class);
    target.tvAccepted = Utils.findRequiredViewAsType(source, R.id.tv_accepted, "field 'tvAccepted'", TextView.class);
    target.tvShipped = Utils.findRequiredViewAsType(source, R.id.tv_shipped, "field 'tvShipped'", TextView.class);
    // The message names both the field and the method because the view serves both.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    // castView checks the type of the view already found, so it is not looked up a second time.
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view_tv_login = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked receives every shortcut here and must tell them
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onViewClicked'");
    // setting is bound as an ImageView; the other clickable fields are TextViews.
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", ImageView.class);
    view_setting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order-state shortcuts are bound here. A layout that drops one of these ids throws at
    // bind time, not when the user taps it.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onViewClicked'");
    target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
    view_tv_wait_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_send, "field 'tvWaitSend' and method 'onViewClicked'");
    target.tvWaitSend = Utils.castView(view, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
    view_tv_wait_send = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_receive, "field 'tvWaitReceive' and method 'onViewClicked'");
    target.tvWaitReceive = Utils.castView(view, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    view_tv_wait_receive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_comment, "field 'tvWaitComment' and method 'onViewClicked'");
    target.tvWaitComment = Utils.castView(view, R.id.tv_wait_comment, "field 'tvWaitComment'", TextView.class);
    view_tv_wait_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining shortcuts follow the same pattern. Adding one takes a target field, a view_
    // field, a block here and two lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_quan, "field 'tvQuan' and method 'onViewClicked'");
    target.tvQuan = Utils.castView(view, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    view_tv_quan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "field 'tvWallet' and method 'onViewClicked'");
    target.tvWallet = Utils.castView(view, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    view_tv_wallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    view_tv_all_order = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen' and method 'onViewClicked'");
    target.tvJifen = Utils.castView(view, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    view_tv_jifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dream, "field 'tvDream' and method 'onViewClicked'");
    target.tvDream = Utils.castView(view, R.id.tv_dream, "field 'tvDream'", TextView.class);
    view_tv_dream = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    view_tv_like = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    // The last clickable view. Its listener, like the others, keeps a reference to the fragment
    // until unbind removes it.
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view_tv_service = view;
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
    RockyMineFragment target = this.target;
    // Throws on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the fragment.
    this.target = null;

    // The fields are nulled in a different order from the lookups; only that all twenty-five are
    // cleared matters.
    target.rlUserInfo = null;
    target.tv_login = null;
    target.bannerPager = null;
    target.line = null;
    target.radioGroup = null;
    target.ll1 = null;
    target.rl1 = null;
    target.tvWaitPay = null;
    target.tvWaitSend = null;
    target.tvWaitReceive = null;
    target.tvWaitComment = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvClass = null;
    target.tvJifen = null;
    target.tvQuan = null;
    target.tvWallet = null;
    target.tvAllOrder = null;
    target.tvPending = null;
    target.tvAccepted = null;
    target.tvShipped = null;
    target.tvDream = null;
    target.tvLike = null;
    target.tvService = null;
    target.setting = null;

    // Listeners are removed last, through the kept views, because the target fields are already
    // null. Removing them drops each listener's captured reference to the fragment.
    view_tv_login.setOnClickListener(null);
    view_tv_login = null;
    view_setting.setOnClickListener(null);
    view_setting = null;
    view_tv_wait_pay.setOnClickListener(null);
    view_tv_wait_pay = null;
    view_tv_wait_send.setOnClickListener(null);
    view_tv_wait_send = null;
    view_tv_wait_receive.setOnClickListener(null);
    view_tv_wait_receive = null;
    view_tv_wait_comment.setOnClickListener(null);
    view_tv_wait_comment = null;
    view_tv_quan.setOnClickListener(null);
    view_tv_quan = null;
    view_tv_wallet.setOnClickListener(null);
    view_tv_wallet = null;
    view_tv_all_order.setOnClickListener(null);
    view_tv_all_order = null;
    view_tv_jifen.setOnClickListener(null);
    view_tv_jifen = null;
    view_tv_dream.setOnClickListener(null);
    view_tv_dream = null;
    view_tv_like.setOnClickListener(null);
    view_tv_like = null;
    view_tv_service.setOnClickListener(null);
    // After this the binding holds no views, and only the null target remains to reject a repeat
    // unbind.
    view_tv_service = null;
  }
}
