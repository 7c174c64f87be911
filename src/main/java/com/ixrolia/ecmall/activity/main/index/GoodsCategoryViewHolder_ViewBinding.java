/*
 * Looks up the radio button of a GoodsCategoryViewHolder by id and type, failing at once on a
 * missing or mistyped view, and nulls it again on unbind.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class GoodsCategoryViewHolder_ViewBinding implements Unbinder {
    private GoodsCategoryViewHolder target;

    @UiThread
    public GoodsCategoryViewHolder_ViewBinding(GoodsCategoryViewHolder target, View source) {
        this.target = target;

        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radio_button, "field 'radioButton'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target before the field makes a second unbind throw IllegalStateException
        // instead of clearing twice.
        GoodsCategoryViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;
    }
}
