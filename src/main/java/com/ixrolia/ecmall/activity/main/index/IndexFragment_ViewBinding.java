/*
 * Connects IndexFragment's annotated fields and click handler to views found by id under the given
 * root. The constructor first lets the base binding do its part, then looks up each view; a lookup
 * fails with an exception that names the field or method if its id is absent. linear_type and
 * linear_message both route clicks to target.onClick through a debouncing listener that drops
 * rapid repeat clicks. unbind clears the fields and the listeners and may run only once.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment_ViewBinding;

public class IndexFragment_ViewBinding extends BaseRecyclerFragment_ViewBinding {
  private IndexFragment target;

  private View view2131296523;

  private View view2131296512;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_type, "field 'mLinearType' and method 'onClick'");
    target.mLinearType = Utils.castView(view, R.id.linear_type, "field 'mLinearType'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener later.
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    target.mLinearHeading = Utils.findRequiredViewAsType(source, R.id.linear_heading, "field 'mLinearHeading'", LinearLayout.class);
    target.mImageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'mImageMessage'", ImageView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A null target marks a binding that was already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearType = null;
    target.mTxtType = null;
    target.mLinearHeading = null;
    target.mImageMessage = null;
    target.mTxtMessage = null;
    target.mEditSearch = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
