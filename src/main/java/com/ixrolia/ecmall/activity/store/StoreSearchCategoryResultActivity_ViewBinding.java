/*
 * Adds the heading TextView binding on top of what StoreSearchResultAbstractActivity_ViewBinding
 * binds, and clears it before delegating unbind to that parent.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class StoreSearchCategoryResultActivity_ViewBinding extends StoreSearchResultAbstractActivity_ViewBinding {
  private StoreSearchCategoryResultActivity target;

  @UiThread
  public StoreSearchCategoryResultActivity_ViewBinding(StoreSearchCategoryResultActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchCategoryResultActivity_ViewBinding(StoreSearchCategoryResultActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreSearchCategoryResultActivity target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    super.unbind();
  }
}
