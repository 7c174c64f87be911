/*
 * Wires a tap on txt_introduce in the store heading row to the holder's storeIntroduce method
 * through a debouncing listener, and undoes that wiring on unbind.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class StoreHeadingViewHolder_ViewBinding implements Unbinder {
    private StoreHeadingViewHolder target;

    private View introduceView;

    @UiThread
    public StoreHeadingViewHolder_ViewBinding(final StoreHeadingViewHolder target, View source) {
        this.target = target;

        // Throws if the inflated layout has no txt_introduce view.
        View view = Utils.findRequiredView(source, R.id.txt_introduce, "method 'storeIntroduce'");
        this.introduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.storeIntroduce(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        introduceView.setOnClickListener(null);
        introduceView = null;
    }
}
