/*
 * Connects a CityLabelViewHolder to its row view. The constructor looks up the label text view in
 * the source view and stores it in the holder, and unbind drops that reference along with the
 * stored holder.
 */
package com.ixrolia.ecmall.activity.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class CityLabelViewHolder_ViewBinding implements Unbinder {
    private CityLabelViewHolder target;

    @UiThread
    public CityLabelViewHolder_ViewBinding(CityLabelViewHolder target, View source) {
        this.target = target;

        target.mTxtLabel = Utils.findRequiredViewAsType(source, R.id.txt_label, "field 'mTxtLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CityLabelViewHolder target = this.target;
        // A second unbind call fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtLabel = null;
    }
}
