/*
 * Connects TransferActivity's view fields and click handler to the inflated layout, and undoes
 * that connection on unbind. The constructor fills the four view fields and attaches a debouncing
 * click listener to the forget, transfer and back views. Each listener forwards to target.onClick,
 * where the view id picks the action. unbind reverses this by clearing the fields and listeners
 * and then calling the parent's unbind; calling it a second time throws IllegalStateException.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class TransferActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, which also marks the
     * binding as cleared.
     */
    private TransferActivity target;

    private View txtForgetView;
    private View txtTransferView;
    private View imageBackView;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferActivity_ViewBinding(final TransferActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", EditText.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_forget, "method 'onClick'");
        txtForgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_transfer, "method 'onClick'");
        txtTransferView = view;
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
        TransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.editUsername = null;
        target.editMoney = null;
        target.editPassword = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        txtForgetView.setOnClickListener(null);
        txtForgetView = null;
        txtTransferView.setOnClickListener(null);
        txtTransferView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;

        super.unbind();
    }
}
