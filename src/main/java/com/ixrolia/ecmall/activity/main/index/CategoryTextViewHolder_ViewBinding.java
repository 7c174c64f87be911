/*
 * Attaches the name text view of a CategoryTextViewHolder by id, throwing if the view is absent or
 * is not a TextView, and detaches it again on unbind.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class CategoryTextViewHolder_ViewBinding implements Unbinder {
    private CategoryTextViewHolder target;

    @UiThread
    public CategoryTextViewHolder_ViewBinding(CategoryTextViewHolder target, View source) {
        this.target = target;

        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A repeated unbind throws IllegalStateException, because the target reference is already
        // null after the first call.
        CategoryTextViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtName = null;
    }
}
