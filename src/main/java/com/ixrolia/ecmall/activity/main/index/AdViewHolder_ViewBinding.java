/*
 * Wires an AdViewHolder to its inflated view. The constructor looks up the pager and the indicator
 * group by id, failing if either is missing or of another type, and unbind clears both.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;

public class AdViewHolder_ViewBinding implements Unbinder {
    private AdViewHolder target;

    @UiThread
    public AdViewHolder_ViewBinding(AdViewHolder target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Release is one-shot: the target is cleared first, so a second unbind throws
        // IllegalStateException and leaves the holder's fields null.
        AdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.radioGroup = null;
    }
}
