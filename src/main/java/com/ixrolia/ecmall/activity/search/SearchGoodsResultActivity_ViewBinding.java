/*
 * Butter Knife binding for the keyword results screen. After the parent binds the pager views, it
 * looks up the heading and attaches debouncing click listeners to the message area and the back
 * image. Both listeners call the same onClick, which tells them apart by view id. The two views
 * are kept in fields so that unbind can detach their listeners and drop the references before the
 * parent unbind runs.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class SearchGoodsResultActivity_ViewBinding extends SearchGoodsResultAbstractActivity_ViewBinding {
  private SearchGoodsResultActivity target;

  /**
   * Holds the message view so that unbind can remove its listener.
   */
  private View view2131296512;

  /**
   * Holds the back view for the same reason.
   */
  private View view2131296454;

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(SearchGoodsResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchGoodsResultActivity_ViewBinding(final SearchGoodsResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'onClick'");
    view2131296512 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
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
    SearchGoodsResultActivity target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    // Listeners are detached before the references are cleared, so the views no longer hold the
    // activity.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
