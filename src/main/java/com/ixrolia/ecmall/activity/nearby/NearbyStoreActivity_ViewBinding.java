/*
 * Binds NearbyStoreActivity's seven views, from the store image to the tab layout and pager, out
 * of a view tree. Taps on the message and more rows go to the activity's click method. The
 * constructor assigns the fields and listeners, and unbind clears both before handing off to the
 * base class. unbind is allowed once per instance.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class NearbyStoreActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Null after unbind, which is how a repeat call is detected.
     */
    private NearbyStoreActivity target;

    /**
     * Both click views are kept so their listeners can be removed in unbind.
     */
    private View linearMessageView;
    private View linearMoreView;

    @UiThread
    public NearbyStoreActivity_ViewBinding(NearbyStoreActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyStoreActivity_ViewBinding(final NearbyStoreActivity target, View source) {
        super(target, source);

        this.target = target;

        // A missing id or a wrong view type throws here, with the field named in the message.
        target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store, "field 'mImageStore'", ImageView.class);
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
        target.mTxtArrived = Utils.findRequiredViewAsType(source, R.id.txt_arrived, "field 'mTxtArrived'", TextView.class);
        target.mTxtConsume = Utils.findRequiredViewAsType(source, R.id.txt_consume, "field 'mTxtConsume'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

        View view;
        view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
        linearMessageView = view;
        // The listener is ButterKnife's debouncing one, and each tap goes to click, which switches
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_more, "method 'click'");
        linearMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NearbyStoreActivity target = this.target;
        // Because target is cleared before the fields, a second unbind throws here instead of
        // clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageStore = null;
        target.mTxtHeading = null;
        target.mTxtName = null;
        target.mTxtArrived = null;
        target.mTxtConsume = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Detaching the listeners stops the views from holding the anonymous classes that
        // reference the activity.
        linearMessageView.setOnClickListener(null);
        linearMessageView = null;
        linearMoreView.setOnClickListener(null);
        linearMoreView = null;

        // The base bindings are cleared last.
        super.unbind();
    }
}
