/*
 * Connects SearchActivity's views after the base toolbar bindings. The type row is stored in
 * mLinearType and its clicks go to click(); the label and the edit box are looked up; the message
 * row's clicks also go to click(). Both rows share that one method, which tells them apart by view
 * id. unbind clears this class's fields and listeners, then calls the base unbind, and throws if
 * called twice.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class SearchActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    private SearchActivity target;
    private View view2131296523;
    private View view2131296512;

    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        // With only the activity given, the window's decor view is used as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        // The base binding runs first, so the toolbar views it binds are set before this class's
        // views.
        super(target, source);
        this.target = target;

        View view;
        // One required lookup serves both the field, through castView's type check, and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.linear_type, "field 'mLinearType' and method 'click'");
        target.mLinearType = Utils.castView(view, R.id.linear_type, "field 'mLinearType'", LinearLayout.class);
        view2131296523 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearType = null;
        target.mTxtType = null;
        target.editText = null;

        // Listeners are removed so the rows no longer call into the activity; super.unbind then
        // clears the base class's bindings.
        view2131296523.setOnClickListener(null);
        view2131296523 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;

        super.unbind();
    }
}
