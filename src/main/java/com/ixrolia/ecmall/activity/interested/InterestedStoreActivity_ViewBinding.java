/*
 * Connects InterestedStoreActivity's heading field and header click handlers on top of the base
 * recycler bindings. The message and back views get debounced listeners that forward to click.
 * unbind detaches both listeners, clears the heading and then lets the base class unbind.
 */
package com.ixrolia.ecmall.activity.interested;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class InterestedStoreActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private InterestedStoreActivity target;

    private View view2131296512;
    private View view2131296454;

    @UiThread
    public InterestedStoreActivity_ViewBinding(InterestedStoreActivity target) {
        // Binds against the decor view, so ids are resolved across the entire activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InterestedStoreActivity_ViewBinding(final InterestedStoreActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup, so a layout without txt_heading fails here.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InterestedStoreActivity target = this.target;
        // The target is nulled right after this check, so a second unbind throws instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // into the old activity.
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;

        super.unbind();
    }
}
