/*
 * Connects NewHotSaleHolder's six view fields to the views in the inflated row by id, and clears
 * them on unbind. Every lookup is required, so a missing id or a view of the wrong type fails when
 * the binding is built, with a message that names the field.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.SquareImage;

public class NewHotSaleHolder_ViewBinding implements Unbinder {
    private NewHotSaleHolder target;

    @UiThread
    public NewHotSaleHolder_ViewBinding(NewHotSaleHolder target, View source) {
        // The target is kept so unbind can reach it, and a null target marks the bindings as
        // already cleared.
        this.target = target;

        target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", SquareImage.class);
        target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", SquareImage.class);
        target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", SquareImage.class);
        target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tv_new_title, "field 'tvNewTitle'", AppCompatTextView.class);
        target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tvHotTitle'", AppCompatTextView.class);
        target.tvSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_title, "field 'tvSaleTitle'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHotSaleHolder target = this.target;
        // unbind can run only once; a second call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the holder keeps no references to views after unbind.
        target.ivNew = null;
        target.ivHot = null;
        target.ivSale = null;
        target.tvNewTitle = null;
        target.tvHotTitle = null;
        target.tvSaleTitle = null;
    }
}
