/*
 * Adds a debounced click listener on the submit view to the parent bank-form binding. Clicks are
 * routed to onSubmit. unbind detaches the listener and then defers to the parent's unbind, which
 * clears the form fields.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class AddBankActivity_ViewBinding extends AbstractBankActivity_ViewBinding {
    private AddBankActivity target;

    private View txtSubmitView;

    @UiThread
    public AddBankActivity_ViewBinding(AddBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails if txt_submit is missing from the layout.
        view = Utils.findRequiredView(source, R.id.txt_submit, "method 'onSubmit'");
        txtSubmitView = view;
        // Debouncing drops rapid repeat taps, which keeps a double tap from sending two add
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit(v);
            }
        });
    }

    @Override
    public void unbind() {
        // This class keeps its own target reference, separate from the parent's, so it checks it
        // here before super.unbind checks the parent's.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        txtSubmitView.setOnClickListener(null);
        txtSubmitView = null;

        super.unbind();
    }
}
