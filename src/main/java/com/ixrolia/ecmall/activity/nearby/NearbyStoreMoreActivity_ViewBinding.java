/*
 * Binds NearbyStoreMoreActivity's thirteen text views, from the heading to the speed ratio, out of
 * a view tree, and sends taps on the message row to its click method. The constructor assigns them
 * all with checked lookups. unbind nulls every field, removes the listener, and then lets the base
 * class release its bindings. unbind may run only once for each instance.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class NearbyStoreMoreActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Cleared first in unbind; a null value afterwards marks the bindings as released.
     */
    private NearbyStoreMoreActivity target;

    /**
     * Only one click view exists, matching the single id in the activity's OnClick.
     */
    private View linearMessageView;

    @UiThread
    public NearbyStoreMoreActivity_ViewBinding(NearbyStoreMoreActivity target) {
        // When no root is given, lookups search from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyStoreMoreActivity_ViewBinding(final NearbyStoreMoreActivity target, View source) {
        // The base class binds its own views before these fields are filled.
        super(target, source);

        this.target = target;

        // Each call throws if the id is absent or the view is not a TextView, using the quoted
        // text to name the field.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
        target.mTxtArrived = Utils.findRequiredViewAsType(source, R.id.txt_arrived, "field 'mTxtArrived'", TextView.class);
        target.mTxtConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'mTxtConsume'", TextView.class);
        target.mTxtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'mTxtTelephone'", TextView.class);
        target.mTxtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'mTxtRegion'", TextView.class);
        target.mTxtStartup = Utils.findRequiredViewAsType(source, R.id.txt_startup, "field 'mTxtStartup'", TextView.class);
        target.mTxtJudge = Utils.findRequiredViewAsType(source, R.id.txt_judge, "field 'mTxtJudge'", TextView.class);
        // The field keeps the name mTxtJudgeRation, while the view id is txt_judge_ratio.
        target.mTxtJudgeRation = Utils.findRequiredViewAsType(source, R.id.txt_judge_ratio, "field 'mTxtJudgeRation'", TextView.class);
        target.mTxtManner = Utils.findRequiredViewAsType(source, R.id.txt_manner, "field 'mTxtManner'", TextView.class);
        target.mTxtMannerRatio = Utils.findRequiredViewAsType(source, R.id.txt_manner_ratio, "field 'mTxtMannerRatio'", TextView.class);
        target.mTxtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'mTxtSpeed'", TextView.class);
        target.mTxtSpeedRatio = Utils.findRequiredViewAsType(source, R.id.txt_speed_ratio, "field 'mTxtSpeedRatio'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
        linearMessageView = view;
        // Taps are debounced and passed to click along with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyStoreMoreActivity target = this.target;
        // A repeat unbind throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mTxtName = null;
        target.mTxtArrived = null;
        target.mTxtConsume = null;
        target.mTxtTelephone = null;
        target.mTxtRegion = null;
        target.mTxtStartup = null;
        target.mTxtJudge = null;
        target.mTxtJudgeRation = null;
        target.mTxtManner = null;
        target.mTxtMannerRatio = null;
        target.mTxtSpeed = null;
        target.mTxtSpeedRatio = null;

        // Removing the listener drops the chain of references from the view back to the activity.
        linearMessageView.setOnClickListener(null);
        linearMessageView = null;

        // The base bindings are released last.
        super.unbind();
    }
}
