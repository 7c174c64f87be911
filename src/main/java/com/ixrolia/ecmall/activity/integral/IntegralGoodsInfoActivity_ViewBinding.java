/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up six
 * required views by id and assigns them onto the target. It then wires the submit and back views
 * to target.click through debouncing listeners. Each lookup throws if its view is missing or has
 * another type. unbind clears the fields and listeners, and it may run only once.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class IntegralGoodsInfoActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private IntegralGoodsInfoActivity target;

    private View view2131296958;
    private View view2131296454;

    @UiThread
    public IntegralGoodsInfoActivity_ViewBinding(IntegralGoodsInfoActivity target) {
        // Binds against the window's decor view, so ids are found anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralGoodsInfoActivity_ViewBinding(final IntegralGoodsInfoActivity target, View source) {
        // The parent binding runs first, so the base toolbar views are bound before this class's
        // own.
        super(target, source);

        this.target = target;

        target.mTxtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'mTxtIntegral'", TextView.class);
        target.mTxtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'mTxtValue'", TextView.class);
        target.mTxtExchange = Utils.findRequiredViewAsType(source, R.id.txt_exchange, "field 'mTxtExchange'", TextView.class);
        target.mTxtExchanged = Utils.findRequiredViewAsType(source, R.id.txt_exchanged, "field 'mTxtExchanged'", TextView.class);
        target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_submit, "method 'click'");
        view2131296958 = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a quick double tap does not start ExchangeActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralGoodsInfoActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtIntegral = null;
        target.mTxtValue = null;
        target.mTxtExchange = null;
        target.mTxtExchanged = null;
        target.iv_goods = null;
        target.tv_goods_name = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the target through the click handlers.
        view2131296958.setOnClickListener(null);
        view2131296958 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;

        // Parent unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
