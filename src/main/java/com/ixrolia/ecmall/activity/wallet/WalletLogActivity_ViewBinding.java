/*
 * Binds WalletLogActivity's heading field and routes clicks on the filter and back views to its
 * onFilter method, which tells them apart by view id. unbind clears the heading field and both
 * listeners, then delegates to the parent binding's unbind. A second call to unbind throws
 * IllegalStateException.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class WalletLogActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private WalletLogActivity target;

    private View txtFilterView;
    private View imageBackView;

    @UiThread
    public WalletLogActivity_ViewBinding(WalletLogActivity target) {
        // Uses the window's decor view as the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletLogActivity_ViewBinding(final WalletLogActivity target, View source) {
        super(target, source);
        this.target = target;

        target.txtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txtHeading'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_filter, "method 'onFilter'");
        txtFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilter(p0);
            }
        });
        // The back view is routed to onFilter as well, and its id check there makes it finish the
        // activity.
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onFilter'");
        imageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFilter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHeading = null;

        // Listeners are detached before the view references are dropped, so neither view calls
        // back into the released activity.
        txtFilterView.setOnClickListener(null);
        txtFilterView = null;
        imageBackView.setOnClickListener(null);
        imageBackView = null;

        super.unbind();
    }
}
