/*
 * Connects a HandPickHolder to the views of its item layout. The constructor looks up six required
 * child views of the given source view by id and stores each one in a field of the holder. unbind
 * clears those fields again. unbind works once per binding: a second call throws.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.widget.SquareImage;

public class HandPickHolder_ViewBinding implements Unbinder {
    private HandPickHolder target;

    @UiThread
    public HandPickHolder_ViewBinding(HandPickHolder target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted field description names the field in that error.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", SquareImage.class);
        target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
        target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", AppCompatTextView.class);
        target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HandPickHolder target = this.target;
        // Clearing target first makes a repeated unbind fail here instead of nulling the fields of
        // a holder that is already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoods = null;
        target.rvNew = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.tvLike = null;
        target.tvSee = null;
    }
}
