/*
 * Connects RockySearchActivity to its views. The constructor finds the four annotated views by id
 * under the given root and fails if one is missing or has the wrong type. It also routes clicks on
 * the back image to target.back() through a debouncing listener. unbind reverses this by clearing
 * the fields and the click listener, and it may run only once.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class RockySearchActivity_ViewBinding implements Unbinder{
    private RockySearchActivity target;
    private View view2131296454;

    @UiThread
    public RockySearchActivity_ViewBinding(RockySearchActivity target) {
        // With only the activity given, the window's decor view serves as the root for all
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RockySearchActivity_ViewBinding(final RockySearchActivity target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
        target.rv_limit = Utils.findRequiredViewAsType(source, R.id.rv_limit, "field 'rv_limit'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.image_back, "method 'back'");
        view2131296454 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive too close together, so a
        // quick double tap calls back() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RockySearchActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.rv_history = null;
        target.rv_hot = null;
        target.rv_limit = null;

        // Removing the listener stops the back view from calling into the activity after
        // unbinding.
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
    }
}
