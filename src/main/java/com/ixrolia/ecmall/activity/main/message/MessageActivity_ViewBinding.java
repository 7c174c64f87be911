/*
 * Connects MessageActivity to its layout. The constructor looks up the two count labels and the
 * three tappable views, stores the labels in the activity's fields and wires each tappable view to
 * the activity's onclick. unbind undoes all of this. Base-class bindings are set up first in the
 * constructor and torn down last in unbind.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private MessageActivity target;

  private View view2131296516;

  private View view2131296522;

  private View view2131296454;

  /**
   * Uses the activity window's decor view as the root, so the activity's content must already be
   * set for the lookups below to find their views.
   */
  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTxtPrivy = Utils.findRequiredViewAsType(source, R.id.txt_privy, "field 'mTxtPrivy'", TextView.class);
    target.mTxtSystem = Utils.findRequiredViewAsType(source, R.id.txt_system, "field 'mTxtSystem'", TextView.class);
    // findRequiredView throws if the layout lacks the id, so every bound id must exist in the
    // layout in use. Each debouncing listener passes the tapped view to onclick, which tells the
    // three apart by view id.
    view2131296516 = Utils.findRequiredView(source, R.id.linear_privy, "method 'onclick'");
    view2131296516.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view2131296522 = Utils.findRequiredView(source, R.id.linear_system, "method 'onclick'");
    view2131296522.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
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
    MessageActivity target = this.target;
    // Calling unbind a second time throws. Clearing target first is what marks this binding as
    // spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtPrivy = null;
    target.mTxtSystem = null;

    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
