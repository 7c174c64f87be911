/*
 * Butter Knife binding for the category screen. The parent binding first fills the pager fields,
 * then this one looks up the heading text and sends taps on the back image to click through a
 * debouncing listener. unbind reverses each step, then hands over to the parent.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class SearchCategoryGoodsResultActivity_ViewBinding extends SearchGoodsResultAbstractActivity_ViewBinding {
  private SearchCategoryGoodsResultActivity target;

  private View view2131296454;

  @UiThread
  public SearchCategoryGoodsResultActivity_ViewBinding(SearchCategoryGoodsResultActivity target) {
    // Binds against the window's decor view, so the ids must be in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCategoryGoodsResultActivity_ViewBinding(final SearchCategoryGoodsResultActivity target,
      View source) {
    // The parent binds first, so the tab layout and pager fields are set before this class's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    // The view is kept so that unbind can detach its listener.
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchCategoryGoodsResultActivity target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;

    super.unbind();
  }
}
