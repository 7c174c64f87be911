/*
 * Binds StoreSearchActivity's search EditText after the toolbar parent binding has bound its
 * views, and clears that field before the parent unbinds.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class StoreSearchActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private StoreSearchActivity target;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // Searches the activity's decor view, which covers the whole window, for the bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'editSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;

    super.unbind();
  }
}
