/*
 * Binds StoreSearchResultActivity's four view fields by id and routes clicks on the more icon to
 * its click method. unbind undoes all of this.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;
import com.nshmura.recyclertablayout.RecyclerTabLayout;

public class StoreSearchResultActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private StoreSearchResultActivity target;

    /**
     * Kept so that unbind can remove the click listener, which holds a reference to the activity.
     */
    private View imageMoreView;

    @UiThread
    public StoreSearchResultActivity_ViewBinding(StoreSearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreSearchResultActivity_ViewBinding(final StoreSearchResultActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerTabLayout = Utils.findRequiredViewAsType(source, R.id.recycler_tab_layout, "field 'mRecyclerTabLayout'", RecyclerTabLayout.class);
        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        // Found as a plain view first, because the same view both fills mImageMore and receives
        // the click listener.
        View view = Utils.findRequiredView(source, R.id.image_more, "field 'mImageMore' and method 'click'");
        target.mImageMore = Utils.castView(view, R.id.image_more, "field 'mImageMore'", ImageView.class);
        imageMoreView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open
        // two popups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreSearchResultActivity target = this.target;
        // A second unbind fails fast because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerTabLayout = null;
        target.mTxtHeading = null;
        target.mViewPager = null;
        target.mImageMore = null;

        // The listener is removed before the view reference is dropped; otherwise the view would
        // keep calling click on an unbound activity.
        imageMoreView.setOnClickListener(null);
        imageMoreView = null;

        super.unbind();
    }
}
