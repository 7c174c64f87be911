/*
 * Connects IntegralExchangeActivity to its views. After the base class binds its own views, the
 * constructor looks up the heading text view and attaches click listeners to the message area and
 * the back arrow that forward to newsClick. unbind reverses this wiring and may be called only
 * once.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class IntegralExchangeActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private IntegralExchangeActivity target;

    private View view2131296512;
    private View view2131296454;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be in place when this runs.
     */
    @UiThread
    public IntegralExchangeActivity_ViewBinding(IntegralExchangeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralExchangeActivity_ViewBinding(final IntegralExchangeActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or if the view found is
        // not a TextView.
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);

        view2131296512 = Utils.findRequiredView(source, R.id.linear_message, "method 'newsClick'");
        // The debouncing listener drops a click that follows too quickly after the previous one,
        // so a double tap does not open MessageActivity twice.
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
        IntegralExchangeActivity target = this.target;
        // A second unbind throws here because target was nulled by the first; the base unbind runs
        // last, after this class's own fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;

        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;

        super.unbind();
    }
}
