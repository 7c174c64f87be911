/*
 * Connects StoreSearchResultAbstractActivity's tab strip and pager fields to the views with
 * matching ids, and clears them again on unbind. The base binding is set up first and torn down
 * last, wrapping this class's own fields.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class StoreSearchResultAbstractActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private StoreSearchResultAbstractActivity target;

    @UiThread
    public StoreSearchResultAbstractActivity_ViewBinding(StoreSearchResultAbstractActivity target) {
        // When no root view is given, the lookup searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreSearchResultAbstractActivity_ViewBinding(StoreSearchResultAbstractActivity target, View source) {
        super(target, source);

        this.target = target;

        // This throws if the view is absent or of another type, and the quoted field name appears
        // in that error message.
        target.mRecyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'", RecyclerTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StoreSearchResultAbstractActivity target = this.target;
        // A second unbind call fails fast instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerTabLayout = null;
        target.mViewPager = null;

        super.unbind();
    }
}
