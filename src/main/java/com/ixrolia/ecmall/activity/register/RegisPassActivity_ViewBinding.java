/*
 * Connects RegisPassActivity's layout to its fields and click handler. The constructor finds the
 * title and the two password inputs by id and assigns them to the activity. It wraps the back and
 * submit views in debouncing listeners that forward to onClick. unbind reverses all of this, so
 * the views no longer hold the activity.
 */
package com.ixrolia.ecmall.activity.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;
import com.ixrolia.ecmall.widget.ClearEditText;

public class RegisPassActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private RegisPassActivity target;

    private View imageBackView;
    private View basePasswordSubmitView;

    @UiThread
    public RegisPassActivity_ViewBinding(RegisPassActivity target) {
        // Searches from the window's decor view, so the content layout must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisPassActivity_ViewBinding(final RegisPassActivity target, View source) {
        super(target, source);
        this.target = target;

        // A missing view, or one of the wrong type, throws; the quoted text names the field in the
        // error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
        target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.base_password_edit, "field 'mEditPassword'", ClearEditText.class);
        target.mEditInputPassword = Utils.findRequiredViewAsType(source, R.id.base_password_input_edit, "field 'mEditInputPassword'", ClearEditText.class);
        imageBackView = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a double tap on submit gives
        // one onClick.
        imageBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        basePasswordSubmitView = Utils.findRequiredView(source, R.id.base_password_submit, "method 'onClick'");
        basePasswordSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisPassActivity target = this.target;
        // Because target is nulled on the first call, a second unbind is an error rather than a
        // no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mEditPassword = null;
        target.mEditInputPassword = null;

        imageBackView.setOnClickListener(null);
        imageBackView = null;
        basePasswordSubmitView.setOnClickListener(null);
        basePasswordSubmitView = null;

        super.unbind();
    }
}
