/*
 * Fills the three text fields of an IntegralLogViewHolder from its item view and clears them on
 * unbind; no click handlers are wired.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

/**
 * Binds the date, name and remark texts of IntegralLogViewHolder to views in integral_log_item.
 */
public class IntegralLogViewHolder_ViewBinding implements Unbinder {
    private IntegralLogViewHolder target;

    @UiThread
    public IntegralLogViewHolder_ViewBinding(IntegralLogViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing from the item view or is
        // not a TextView. A layout mismatch therefore fails as soon as the holder is bound.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralLogViewHolder target = this.target;
        // target doubles as the bound-or-cleared flag, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that the holder is released even though its fields are nulled
        // afterwards.
        this.target = null;

        target.txtDate = null;
        target.txtName = null;
        target.txtRemark = null;
    }
}
