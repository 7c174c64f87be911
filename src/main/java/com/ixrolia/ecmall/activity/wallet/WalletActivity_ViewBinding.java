/*
 * Wires WalletActivity's four text-view fields and its single onClick handler to the layout, and
 * tears that wiring down again in unbind. Six views get a debouncing listener: the log, recharge,
 * transfer-out, password, cash and back rows. Each listener forwards the clicked view to
 * target.onClick, which decides by view id what to open. Each of those views is also kept in a
 * field so unbind can detach its listener. unbind clears the activity's fields and listeners and
 * then calls the parent's unbind; a second call throws IllegalStateException because target is
 * already null.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class WalletActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Non-null only between construction and unbind, and unbind uses that to detect a repeated
     * call.
     */
    private WalletActivity target;

    /**
     * Kept only so unbind can remove this view's click listener; the same holds for the five view
     * fields below.
     */
    private View linearLogView;
    private View linearRechargeView;
    private View linearOutView;
    private View linearPasswordView;
    private View linearCashView;
    private View imageBackView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Searches the decor view, so setContentView must have run before this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        super(target, source);
        this.target = target;

        // Required lookups: a missing id or a wrong view type fails at bind time, and the quoted
        // string names the field in that error.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.txtBalance = Utils.findRequiredViewAsType(source, R.id.txt_balance, "field 'txtBalance'", TextView.class);
        target.txtFrozenMoney = Utils.findRequiredViewAsType(source, R.id.txt_frozen_money, "field 'txtFrozenMoney'", TextView.class);
        target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
        View view;
        // The description string names the target method for the error raised if this view is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.linear_log, "method 'onClick'");
        linearLogView = view;
        // ButterKnife's DebouncingOnClickListener ignores a second click that arrives before the
        // first has been handled, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_recharge, "method 'onClick'");
        linearRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_out, "method 'onClick'");
        linearOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_password, "method 'onClick'");
        linearPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_cash, "method 'onClick'");
        linearCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.txtBalance = null;
        target.txtFrozenMoney = null;
        target.txtIntegral = null;

        // Listeners come off before the references are nulled, so the views stop calling into the
        // released activity.
        linearLogView.setOnClickListener(null);
        linearLogView = null;
        linearRechargeView.setOnClickListener(null);
        linearRechargeView = null;
        linearOutView.setOnClickListener(null);
        linearOutView = null;
        linearPasswordView.setOnClickListener(null);
        linearPasswordView = null;
        linearCashView.setOnClickListener(null);
        linearCashView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;

        // The parent's unbind runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
