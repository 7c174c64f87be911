/*
 * Binds PrivyMessageDetailActivity's heading, message input and back button on top of the base
 * list bindings. unbind clears the activity's fields and the back listener before the base unbind
 * runs.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class PrivyMessageDetailActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private PrivyMessageDetailActivity target;

  private View view2131296454;

  /**
   * Uses the window's decor view as the root, so the content layout must be set before this
   * constructor runs.
   */
  @UiThread
  public PrivyMessageDetailActivity_ViewBinding(PrivyMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivyMessageDetailActivity_ViewBinding(final PrivyMessageDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    // The input is looked up as an EditText. The lookup throws if the id is missing or if the view
    // found has another type.
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    view2131296454 = Utils.findRequiredView(source, R.id.image_back, "method 'onclick'");
    view2131296454.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivyMessageDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mEditContent = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
