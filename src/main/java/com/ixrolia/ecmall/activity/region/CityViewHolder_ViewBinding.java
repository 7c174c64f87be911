/*
 * Connects a CityViewHolder to its row view by looking up the city text view and storing it in the
 * holder; unbind clears that field and the stored holder.
 */
package com.ixrolia.ecmall.activity.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class CityViewHolder_ViewBinding implements Unbinder {
    private CityViewHolder target;

    @UiThread
    public CityViewHolder_ViewBinding(CityViewHolder target, View source) {
        this.target = target;

        // Throws when the layout has no view with this id or that view is not a TextView, and the
        // field name appears in the message.
        target.mTxtCity = Utils.findRequiredViewAsType(source, R.id.txt_city, "field 'mTxtCity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtCity = null;
    }
}
