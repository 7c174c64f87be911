/*
 * Sets TextViewHolder.mTxtName from the holder's item view and clears it on unbind.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

/**
 * Binds the title text of TextViewHolder to the view in title_item_text.
 */
public class TextViewHolder_ViewBinding implements Unbinder {
    private TextViewHolder target;

    @UiThread
    public TextViewHolder_ViewBinding(TextViewHolder target, View source) {
        this.target = target;

        // Throws, naming mTxtName, when txt_name is absent or is not a TextView, so a wrong item
        // layout fails when the holder is created.
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextViewHolder target = this.target;
        // A null target marks the binding as already cleared, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtName = null;
    }
}
