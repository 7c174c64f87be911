/*
 * Connects RegionActivity to its layout. After the base binding runs, it fills the heading and
 * side bar fields and routes clicks on the back image and on the search text to click. unbind
 * clears all of this and then calls the base unbind, and a second unbind throws.
 */
package com.ixrolia.ecmall.activity.region;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;
import com.ixrolia.ecmall.widget.SideBar;

public class RegionActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private RegionActivity target;

    private View viewImageBack;
    private View viewTxtSearch;

    @UiThread
    public RegionActivity_ViewBinding(RegionActivity target) {
        // With no explicit source view, the whole window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegionActivity_ViewBinding(final RegionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSideBar'", SideBar.class);

        viewImageBack = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
        // The debouncing listener drops rapid repeat taps before they reach click.
        viewImageBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        viewTxtSearch = Utils.findRequiredView(source, R.id.txt_search, "method 'click'");
        viewTxtSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mSideBar = null;

        // Removing the listeners means the views no longer reach the activity through them after
        // unbinding.
        viewImageBack.setOnClickListener(null);
        viewImageBack = null;
        viewTxtSearch.setOnClickListener(null);
        viewTxtSearch = null;

        // The base unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
