/*
 * Wires SearchStoreViewHolder for ButterKnife. The constructor resolves four required views in the
 * row into the holder's fields and routes debounced clicks on txt_store to click. unbind clears
 * those fields and the listener, and it can run only once.
 */
package com.ixrolia.ecmall.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class SearchStoreViewHolder_ViewBinding implements Unbinder {
  private SearchStoreViewHolder target;

  private View view2131296954;

  @UiThread
  public SearchStoreViewHolder_ViewBinding(final SearchStoreViewHolder target, View source) {
    this.target = target;

    View view;
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_store_logo, "field 'mImageView'", ImageView.class);
    target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'mTxtStoreName'", TextView.class);
    target.mLinearGoods = Utils.findRequiredViewAsType(source, R.id.linear_goods, "field 'mLinearGoods'", LinearLayout.class);
    target.mTxtSale = Utils.findRequiredViewAsType(source, R.id.txt_sale, "field 'mTxtSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_store, "method 'click'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStoreViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTxtStoreName = null;
    target.mLinearGoods = null;
    target.mTxtSale = null;

    // Detaching the listener drops the view's reference to the holder.
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
  }
}
