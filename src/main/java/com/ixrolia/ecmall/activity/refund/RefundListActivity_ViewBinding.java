/*
 * Binds RefundListActivity's heading text view and routes clicks on its message area and back
 * image to click, after the BaseRecyclerActivity_ViewBinding superclass has bound its own views.
 * unbind clears the heading, detaches both listeners and then calls the superclass.
 */
package com.ixrolia.ecmall.activity.refund;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class RefundListActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private RefundListActivity target;

  private View linearMessageView;
  private View imageBackView;

  @UiThread
  public RefundListActivity_ViewBinding(RefundListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundListActivity_ViewBinding(final RefundListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    // No field is set for this view; it is looked up only to attach the listener, and is kept here
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
    linearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundListActivity target = this.target;
    // A second unbind is rejected before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    // Detaching drops the listeners' reference to the activity, so a view that outlives it does
    // not keep it reachable.
    linearMessageView.setOnClickListener(null);
    linearMessageView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;

    super.unbind();
  }
}
