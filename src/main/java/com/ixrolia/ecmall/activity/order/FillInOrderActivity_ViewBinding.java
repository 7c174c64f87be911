/*
 * Connects FillInOrderActivity to its layout: it looks up the six annotated views and wires the
 * address row and settlement button to click. unbind undoes all of this, so the two clickable
 * views are kept in fields.
 */
package com.ixrolia.ecmall.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class FillInOrderActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private FillInOrderActivity target;

    private View view2131296500;
    private View view2131296942;

    @UiThread
    public FillInOrderActivity_ViewBinding(FillInOrderActivity target) {
        // Uses the window's decor view as the root in which all lookups are made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillInOrderActivity_ViewBinding(final FillInOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the field when the view is missing or has a
        // different type.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mTxtNamePhone = Utils.findRequiredViewAsType(source, R.id.txt_name_phone, "field 'mTxtNamePhone'", TextView.class);
        target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'mTxtAddress'", TextView.class);
        target.mLinearGoods = Utils.findRequiredViewAsType(source, R.id.linear_goods, "field 'mLinearGoods'", LinearLayout.class);
        target.mTxtAccountBalance = Utils.findRequiredViewAsType(source, R.id.txt_account_balance, "field 'mTxtAccountBalance'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.linear_address, "method 'click'");
        view2131296500 = view;
        // Both listeners go through DebouncingOnClickListener before reaching target.click, which
        // reads the view id to choose the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_settlement, "method 'click'");
        view2131296942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Nulls the view fields and detaches both listeners, then unbinds the base class. Calling it a
     * second time throws an IllegalStateException, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        FillInOrderActivity target = this.target;
        if (null == target) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTxtHeading = null;
        target.mTxtNamePhone = null;
        target.mTxtAddress = null;
        target.mLinearGoods = null;
        target.mTxtAccountBalance = null;
        target.mTxtPrice = null;

        view2131296500.setOnClickListener(null);
        view2131296500 = null;
        view2131296942.setOnClickListener(null);
        view2131296942 = null;

        super.unbind();
    }
}
