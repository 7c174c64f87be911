/*
 * Connects RegisterActivity's layout to its fields and click handler. The constructor finds each
 * view by id and assigns the title, phone input, code input, countdown and the two bottom links to
 * the activity. It attaches debouncing listeners to the code button, both links, back and submit,
 * and each one forwards to onClick. unbind clears every field and listener, so the views hold no
 * reference to the activity, and a second unbind throws.
 */
package com.ixrolia.ecmall.activity.register;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;
import com.ixrolia.ecmall.widget.ClearEditText;
import com.ixrolia.ecmall.widget.TimeCountDown;

public class RegisterActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Set only between construction and unbind; null means the bindings have been cleared.
     */
    private RegisterActivity target;

    /**
     * Every view that gets a click listener is kept, so unbind can detach exactly those listeners.
     */
    private View smsCodeView;
    private View bottomLiftView;
    private View bottomRightView;
    private View imageBackView;
    private View submitView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
        target.mWritePhoneEv = Utils.findRequiredViewAsType(source, R.id.base_account_edit, "field 'mWritePhoneEv'", ClearEditText.class);
        target.mSmsCaptchaEv = Utils.findRequiredViewAsType(source, R.id.base_sms_captcha, "field 'mSmsCaptchaEv'", EditText.class);
        // The code button is both a bound field and a click target: it is found once, cast to
        // TimeCountDown for the field and then given the listener.
        smsCodeView = Utils.findRequiredView(source, R.id.base_sms_code, "field 'mTimeCountDown' and method 'onClick'");
        // castView throws if the view with this id is not a TimeCountDown, and the quoted text
        // names the field in the message.
        target.mTimeCountDown = Utils.castView(smsCodeView, R.id.base_sms_code, "field 'mTimeCountDown'", TimeCountDown.class);
        smsCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        bottomLiftView = Utils.findRequiredView(source, R.id.base_bottom_lift, "field 'mBottomLift' and method 'onClick'");
        target.mBottomLift = Utils.castView(bottomLiftView, R.id.base_bottom_lift, "field 'mBottomLift'", TextView.class);
        bottomLiftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        bottomRightView = Utils.findRequiredView(source, R.id.base_bottom_right, "field 'mBottomRight' and method 'onClick'");
        target.mBottomRight = Utils.castView(bottomRightView, R.id.base_bottom_right, "field 'mBottomRight'", TextView.class);
        bottomRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Back and submit are not fields of the activity, so they are found only to attach
        // listeners.
        imageBackView = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        imageBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        submitView = Utils.findRequiredView(source, R.id.base_submit, "method 'onClick'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both the field references and the listeners are cleared, so a destroyed activity stays
        // unreachable from its views.
        target.mTitle = null;
        target.mWritePhoneEv = null;
        target.mSmsCaptchaEv = null;
        target.mTimeCountDown = null;
        target.mBottomLift = null;
        target.mBottomRight = null;

        smsCodeView.setOnClickListener(null);
        smsCodeView = null;
        bottomLiftView.setOnClickListener(null);
        bottomLiftView = null;
        bottomRightView.setOnClickListener(null);
        bottomRightView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding then releases the views it bound itself.
        super.unbind();
    }
}
