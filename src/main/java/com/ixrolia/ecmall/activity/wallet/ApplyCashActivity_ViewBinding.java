/*
 * Binds the withdrawal screen. After the parent recycler binding runs, it assigns four required
 * views to the activity's fields. It sends clicks from the add-bank image, the submit text and the
 * back image through debounced listeners to the single onClick, which tells them apart by view id.
 * unbind nulls the fields, removes all three listeners and then calls the parent's unbind; calling
 * it a second time throws.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class ApplyCashActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private ApplyCashActivity target;

    private View imageAddBankView;
    private View txtSubmitView;
    private View imageBackView;

    @UiThread
    public ApplyCashActivity_ViewBinding(ApplyCashActivity target) {
        // With no source given, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyCashActivity_ViewBinding(final ApplyCashActivity target, View source) {
        super(target, source);

        this.target = target;

        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
        target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
        target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);

        View view;
        // Each click view is kept in its own field so that unbind can detach its listener later.
        view = Utils.findRequiredView(source, R.id.image_add_bank, "method 'onClick'");
        imageAddBankView = view;
        // Debouncing drops rapid repeat taps, so a double tap on submit does not send two
        // withdrawal requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onClick'");
        txtSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyCashActivity target = this.target;
        // This guard makes unbind usable once only; target is cleared right after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeading = null;
        target.editPassword = null;
        target.editMoney = null;
        target.mFrameLayout = null;

        // The listeners are removed so the views no longer reference the activity once the binding
        // is cleared.
        imageAddBankView.setOnClickListener(null);
        imageAddBankView = null;
        txtSubmitView.setOnClickListener(null);
        txtSubmitView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;

        super.unbind();
    }
}
