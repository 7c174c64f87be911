/*
 * Sets LifeViewHolder.imageView from the holder's item view and clears it on unbind.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

/**
 * Binds the image of LifeViewHolder to the view in life_item.
 */
public class LifeViewHolder_ViewBinding implements Unbinder {
    private LifeViewHolder target;

    @UiThread
    public LifeViewHolder_ViewBinding(LifeViewHolder target, View source) {
        this.target = target;

        // Throws, naming imageView, when the image id is absent or its view is not an ImageView,
        // so a wrong item layout fails at bind time.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LifeViewHolder target = this.target;
        // A null target marks the binding as already cleared, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
