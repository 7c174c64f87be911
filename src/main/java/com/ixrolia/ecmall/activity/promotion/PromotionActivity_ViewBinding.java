/*
 * Connects PromotionActivity to its layout. It looks up the heading TextView and attaches
 * debounced click listeners to the message entry and the back button, both forwarding to
 * target.onClick. On unbind it clears these references and listeners, then hands off to the base
 * binding.
 */
package com.ixrolia.ecmall.activity.promotion;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class PromotionActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private PromotionActivity target;

  private View view2131296512;

  private View view2131296454;

  @UiThread
  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Uses the window's decor view as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    // The base binding wires the inherited recycler views first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view has the wrong type.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
