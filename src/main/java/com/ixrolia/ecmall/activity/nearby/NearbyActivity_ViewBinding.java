/*
 * Binds NearbyActivity's heading text, category row and order radio group from a view tree, and
 * sends taps on the back image and the message row to its click method. The constructor fills the
 * fields and attaches the listeners. unbind reverses both and then lets the base class release its
 * own bindings. unbind may run only once for each instance.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class NearbyActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private NearbyActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view it was set on.
     */
    private View imageBackView;
    private View linearMessageView;

    @UiThread
    public NearbyActivity_ViewBinding(NearbyActivity target) {
        // When no root is given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyActivity_ViewBinding(final NearbyActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
        // text names the field in that error.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mLinearCategory = Utils.findRequiredViewAsType(source, R.id.linear_category, "field 'mLinearCategory'", LinearLayout.class);
        target.mGroupOrder = Utils.findRequiredViewAsType(source, R.id.group_order, "field 'mGroupOrder'", RadioGroup.class);

        View view;
        view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
        imageBackView = view;
        // Both click views share target.click, which tells them apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
        linearMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyActivity target = this.target;
        // A second unbind fails here, because the first one cleared target before doing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mLinearCategory = null;
        target.mGroupOrder = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        linearMessageView.setOnClickListener(null);
        linearMessageView = null;

        // The base bindings are released last, after this class's own.
        super.unbind();
    }
}
