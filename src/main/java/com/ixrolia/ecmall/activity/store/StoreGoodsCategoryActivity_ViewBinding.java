/*
 * Connects StoreGoodsCategoryActivity to its layout: it fills the heading and more-icon fields and
 * forwards more-icon clicks to the activity's click method. Unbind reverses this, clearing the
 * fields and the listener before the superclass bindings are cleared.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class StoreGoodsCategoryActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private StoreGoodsCategoryActivity target;

    private View imageMoreView;

    @UiThread
    public StoreGoodsCategoryActivity_ViewBinding(StoreGoodsCategoryActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreGoodsCategoryActivity_ViewBinding(final StoreGoodsCategoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);

        // One lookup serves both the field and the click handler, and it throws if image_more is
        // missing.
        View view = Utils.findRequiredView(source, R.id.image_more, "field 'mImageMore' and method 'click'");
        target.mImageMore = Utils.castView(view, R.id.image_more, "field 'mImageMore'", ImageView.class);
        this.imageMoreView = view;
        // The debouncing listener drops a second click that arrives before the first is handled,
        // so a quick double tap opens only one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        StoreGoodsCategoryActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mImageMore = null;

        imageMoreView.setOnClickListener(null);
        imageMoreView = null;

        super.unbind();
    }
}
