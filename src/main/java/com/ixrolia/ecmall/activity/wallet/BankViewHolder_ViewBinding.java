/*
 * Binds one account row. It implements Unbinder directly, with no parent binding, and takes the
 * row view as the explicit source. It assigns three required views to the holder's fields and
 * attaches debounced listeners to the edit, delete and default-bank views. All three listeners
 * call onHandling, which branches on the view id. unbind nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class BankViewHolder_ViewBinding implements Unbinder {
    private BankViewHolder target;

    private View txtEditView;
    private View txtDeleteView;
    private View txtDefaultBankView;

    @UiThread
    public BankViewHolder_ViewBinding(final BankViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type in the row layout makes the lookup fail with a message
        // naming the field.
        target.txtBankName = Utils.findRequiredViewAsType(source, R.id.txt_bank_name, "field 'txtBankName'", TextView.class);
        target.txtBankDetail = Utils.findRequiredViewAsType(source, R.id.txt_bank_detail, "field 'txtBankDetail'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);

        View view;
        view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onHandling'");
        txtEditView = view;
        // Debouncing drops rapid repeat taps, so a double tap on delete does not post two
        // DeleteBankEvents.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandling(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_delete, "method 'onHandling'");
        txtDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandling(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_default_bank, "method 'onHandling'");
        txtDefaultBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHandling(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtBankName = null;
        target.txtBankDetail = null;
        target.checkBox = null;

        // Each listener is removed before its field is cleared; no super call follows, since this
        // class has no parent binding.
        txtEditView.setOnClickListener(null);
        txtEditView = null;
        txtDeleteView.setOnClickListener(null);
        txtDeleteView = null;
        txtDefaultBankView.setOnClickListener(null);
        txtDefaultBankView = null;
    }
}
