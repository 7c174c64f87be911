/*
 * Binds IntegralFilterActivity's heading and frame views and routes clicks on the confirm text and
 * the back arrow to onClick, on top of the views the base binding handles. unbind must run only
 * once: it nulls both fields, detaches the two listeners, and then lets the base class clear its
 * own bindings.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class IntegralFilterActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private IntegralFilterActivity target;

    private View view2131296855;
    private View view2131296454;

    @UiThread
    public IntegralFilterActivity_ViewBinding(IntegralFilterActivity target) {
        // Every lookup is rooted at the window's decor view, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralFilterActivity_ViewBinding(final IntegralFilterActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        // mFrameLayout must exist as a FrameLayout under this id, because the activity later
        // resizes it through its LayoutParams.
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);

        view2131296855 = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
        // With the debouncing listener, a quick second tap on confirm is dropped instead of
        // posting a second IntegralLogEvent.
        view2131296855.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view2131296454 = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view2131296454.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralFilterActivity target = this.target;
        // A second unbind throws here because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mFrameLayout = null;

        view2131296855.setOnClickListener(null);
        view2131296855 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;

        // The base unbind runs last, after this class's fields and listeners have been cleared.
        super.unbind();
    }
}
