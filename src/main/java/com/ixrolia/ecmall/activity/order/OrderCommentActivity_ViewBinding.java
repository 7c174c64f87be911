/*
 * Connects the review activity's heading and comment-container fields to a view hierarchy and
 * routes clicks on the txt_submit view to the activity's click method. Unbind clears both fields,
 * detaches the listener, and throws if called twice.
 */
package com.ixrolia.ecmall.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class OrderCommentActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private OrderCommentActivity target;

  /**
   * Held only so unbind can remove the listener set on it.
   */
  private View txtSubmitView;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(final OrderCommentActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mLinearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'mLinearComment'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_submit, "method 'click'");
    txtSubmitView = view;
    // The debouncing listener drops further clicks until a re-enable task posted to the main
    // thread runs, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mLinearComment = null;

    // Clearing the listener removes the view's reference to the activity through the anonymous
    // listener.
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;

    super.unbind();
  }
}
