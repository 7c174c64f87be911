/*
 * Connects UpdateCommitActivity's three fields and two click targets to a view hierarchy, and
 * disconnects them again. The constructor looks up each required view and assigns it to the
 * activity's field. It attaches debouncing click listeners to submit and back, and both call
 * target.onClick with the clicked view. unbind reverses this: it clears the fields, detaches the
 * listeners and then runs the base unbind.
 */
package com.ixrolia.ecmall.activity.update;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class UpdateCommitActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private UpdateCommitActivity target;

    private View view2131296454;

    private View view2131296307;

    @UiThread
    public UpdateCommitActivity_ViewBinding(UpdateCommitActivity target) {
        // The one-argument form searches the activity's whole window by using its decor view as
        // the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateCommitActivity_ViewBinding(final UpdateCommitActivity target, View source) {
        // The base class binds its own views first, before this activity's fields are assigned.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is absent or has the wrong type; the
        // quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.base_password_edit, "field 'mEditPassword'", EditText.class);
        target.mEditInputPassword = Utils.findRequiredViewAsType(source, R.id.base_password_input_edit, "field 'mEditInputPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.base_password_submit, "method 'onClick'");
        // The view is kept so that unbind can remove its listener later.
        view2131296307 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so repeated
        // taps on submit do not reach onClick again at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UpdateCommitActivity target = this.target;
        // Nulling target makes a second unbind call throw instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEditPassword = null;
        target.mEditInputPassword = null;

        // Removing the listeners drops their references to the activity, so the views no longer
        // hold it after unbind.
        view2131296307.setOnClickListener(null);
        view2131296307 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;

        super.unbind();
    }
}
