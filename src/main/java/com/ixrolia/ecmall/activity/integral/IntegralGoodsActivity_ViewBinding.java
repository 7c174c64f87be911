/*
 * Binds IntegralGoodsActivity's heading text view and sends clicks on the message area and the
 * back arrow to newsClick, after the base binding has bound its own views. The constructor that
 * takes only the activity roots every lookup at the window's decor view. unbind undoes the wiring
 * and throws if it is called a second time.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class IntegralGoodsActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private IntegralGoodsActivity target;

    private View view2131296512;
    private View view2131296454;

    @UiThread
    public IntegralGoodsActivity_ViewBinding(IntegralGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralGoodsActivity_ViewBinding(final IntegralGoodsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if txt_heading is missing under source or if it is not a
        // TextView.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);

        view2131296512 = Utils.findRequiredView(source, R.id.linear_message, "method 'newsClick'");
        // The debouncing listener drops a click that follows too quickly after the previous one,
        // so a double tap opens MessageActivity only once.
        view2131296512.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.newsClick(clickedView);
            }
        });

        view2131296454 = Utils.findRequiredView(source, R.id.image_back, "method 'newsClick'");
        view2131296454.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.newsClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralGoodsActivity target = this.target;
        // A second unbind throws here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;

        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;

        // The base unbind is called only after this class has cleared its own field and both
        // listeners.
        super.unbind();
    }
}
