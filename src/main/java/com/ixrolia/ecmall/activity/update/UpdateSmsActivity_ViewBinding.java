/*
 * Connects UpdateSmsActivity's six fields and five click targets to a view hierarchy, and
 * disconnects them again. The SMS button and the two bottom labels serve as both fields and click
 * targets, so each of them is looked up once. The submit and back buttons only get listeners.
 * Every listener is debounced and calls target.onClick with the clicked view, which then tells the
 * targets apart by id. unbind clears all the fields and listeners and then runs the base unbind.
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
import com.ixrolia.ecmall.widget.TimeCountDown;

public class UpdateSmsActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private UpdateSmsActivity target;

    private View view2131296302;

    private View view2131296311;

    private View view2131296309;

    private View view2131296301;

    private View view2131296454;

    @UiThread
    public UpdateSmsActivity_ViewBinding(UpdateSmsActivity target) {
        // With no root given, the binding searches the activity's window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateSmsActivity_ViewBinding(final UpdateSmsActivity target, View source) {
        // The base bindings are set up first, and then this activity's own views.
        super(target, source);

        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
        target.mWritePhoneEv = Utils.findRequiredViewAsType(source, R.id.base_account_edit, "field 'mWritePhoneEv'", EditText.class);
        target.mSmsCaptchaEv = Utils.findRequiredViewAsType(source, R.id.base_sms_captcha, "field 'mSmsCaptchaEv'", EditText.class);
        // One lookup serves both the mTimeCountDown field and its click handler; the quoted text
        // names both in the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.base_sms_code, "field 'mTimeCountDown' and method 'onClick'");
        // castView fails if the view found under base_sms_code is not a TimeCountDown.
        target.mTimeCountDown = Utils.castView(view, R.id.base_sms_code, "field 'mTimeCountDown'", TimeCountDown.class);
        // The reference is kept so that unbind can remove this listener later.
        view2131296309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The bottom-left label is bound as a field, whose text onInit sets, and also as a click
        // target.
        view = Utils.findRequiredView(source, R.id.base_bottom_lift, "field 'mBottomLift' and method 'onClick'");
        target.mBottomLift = Utils.castView(view, R.id.base_bottom_lift, "field 'mBottomLift'", TextView.class);
        view2131296301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.base_bottom_right, "field 'mBottomRight' and method 'onClick'");
        target.mBottomRight = Utils.castView(view, R.id.base_bottom_right, "field 'mBottomRight'", TextView.class);
        view2131296302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The submit button has no field, so only a listener reference is stored for it.
        view = Utils.findRequiredView(source, R.id.base_submit, "method 'onClick'");
        view2131296311 = view;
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
        UpdateSmsActivity target = this.target;
        // target is nulled right after this check, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mWritePhoneEv = null;
        target.mSmsCaptchaEv = null;
        // Clearing mTimeCountDown here makes the null checks in the activity's onDestroy and
        // countdown helpers skip their work after unbind.
        target.mTimeCountDown = null;
        target.mBottomLift = null;
        target.mBottomRight = null;

        // Each listener is detached before its reference is dropped, so no view keeps hold of the
        // activity.
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
        view2131296302.setOnClickListener(null);
        view2131296302 = null;
        view2131296311.setOnClickListener(null);
        view2131296311 = null;
        view2131296301.setOnClickListener(null);
        view2131296301 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;

        // The base unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
