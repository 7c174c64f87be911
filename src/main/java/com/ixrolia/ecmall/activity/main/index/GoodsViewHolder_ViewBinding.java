/*
 * Connects a GoodsViewHolder to its view. The constructor finds the goods layout and the price
 * text by id and type, throwing on a mismatch, and unbind releases both fields.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.GoodsLayout;

public class GoodsViewHolder_ViewBinding implements Unbinder {
    private GoodsViewHolder target;

    @UiThread
    public GoodsViewHolder_ViewBinding(GoodsViewHolder target, View source) {
        this.target = target;

        target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", GoodsLayout.class);
        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Capturing and clearing the target first means only the first unbind nulls the fields;
        // later calls throw IllegalStateException.
        GoodsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsLayout = null;
        target.txtPrice = null;
    }
}
