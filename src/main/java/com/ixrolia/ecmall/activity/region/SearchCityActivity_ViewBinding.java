/*
 * Connects SearchCityActivity to its layout on top of the base binding. It fills the heading and
 * search fields and sends back-image clicks to click. unbind clears these and then calls the base
 * unbind.
 */
package com.ixrolia.ecmall.activity.region;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class SearchCityActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
    private SearchCityActivity target;

    private View viewImageBack;

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target) {
        // The decor view covers the whole window, so any view in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCityActivity_ViewBinding(final SearchCityActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);

        viewImageBack = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
        // The debouncing listener drops a tap that comes right after one it has just passed on.
        viewImageBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchCityActivity target = this.target;
        // Calling unbind twice fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtHeading = null;
        target.mEditSearch = null;

        viewImageBack.setOnClickListener(null);
        viewImageBack = null;

        super.unbind();
    }
}
