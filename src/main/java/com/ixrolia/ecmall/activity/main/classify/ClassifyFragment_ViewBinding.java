/*
 * Extends the CategoryFragment binding with the fields and click handling this fragment adds: the
 * type selector, its label and the search box. It also routes clicks from the message entry; both
 * clickable views go to ClassifyFragment.onClick. Construction binds the parent's views first
 * through super. unbind clears this class's fields and listeners before handing over to the
 * parent's unbind.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.CategoryFragment_ViewBinding;

public class ClassifyFragment_ViewBinding extends CategoryFragment_ViewBinding {
  /**
   * Kept apart from the parent binding's own target, so each level checks and clears its own
   * reference.
   */
  private ClassifyFragment target;

  private View view2131296523;

  private View view2131296512;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The type selector is both a field and a click source, so one lookup serves the cast and the
    // listener reference.
    view = Utils.findRequiredView(source, R.id.linear_type, "field 'mLinearType' and method 'onClick'");
    target.mLinearType = Utils.castView(view, R.id.linear_type, "field 'mLinearType'", LinearLayout.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'mTxtType'", TextView.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // The message entry is only clickable, so only its reference for listener removal is kept.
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
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearType = null;
    target.mTxtType = null;
    target.mEditSearch = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    // Called last, so the parent clears its part only after this level has finished. A repeated
    // unbind throws before reaching this line.
    super.unbind();
  }
}
