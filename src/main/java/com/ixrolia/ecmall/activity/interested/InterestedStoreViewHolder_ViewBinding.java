/*
 * Binds an InterestedStoreViewHolder to its item views: the constructor fills four holder fields
 * and routes clicks on the delete view to the holder's click method, and unbind undoes both. The
 * binding must be built from the inflated item view before the holder reads those fields, and
 * unbind may run only once.
 */
package com.ixrolia.ecmall.activity.interested;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class InterestedStoreViewHolder_ViewBinding implements Unbinder {
  private InterestedStoreViewHolder target;

  /**
   * Kept only so unbind can detach the click listener installed below.
   */
  private View txtDeleteView;

  @UiThread
  public InterestedStoreViewHolder_ViewBinding(final InterestedStoreViewHolder target,
      View source) {
    this.target = target;

    // The logo field is filled from R.id.image_goods; findRequiredViewAsType throws if that id is
    // missing or the view is not an ImageView.
    target.mImageStoreLogo = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'mImageStoreLogo'", ImageView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mTxtShopkeeper = Utils.findRequiredViewAsType(source, R.id.txt_shopkeeper, "field 'mTxtShopkeeper'", TextView.class);
    target.mTxtInterestedDate = Utils.findRequiredViewAsType(source, R.id.txt_interested_date, "field 'mTxtInterestedDate'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_delete, "method 'click'");
    txtDeleteView = view;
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
    InterestedStoreViewHolder target = this.target;
    // Nulling target before clearing anything makes a second unbind throw rather than touch
    // already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageStoreLogo = null;
    target.mTxtName = null;
    target.mTxtShopkeeper = null;
    target.mTxtInterestedDate = null;

    txtDeleteView.setOnClickListener(null);
    txtDeleteView = null;
  }
}
