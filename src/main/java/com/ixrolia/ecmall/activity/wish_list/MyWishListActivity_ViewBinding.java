/*
 * Binds the MyWishListActivity heading text and its two click targets on top of the base recycler
 * binding. The constructor lets the base binding run first, then routes taps on the message area
 * and the back image to the activity's click method, which tells them apart by id. unbind may run
 * only once and must clear this class's bindings before calling the base unbind.
 */
package com.ixrolia.ecmall.activity.wish_list;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class MyWishListActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private MyWishListActivity target;

  private View linearMessage;

  private View imageBack;

  @UiThread
  public MyWishListActivity_ViewBinding(MyWishListActivity target) {
    // Uses the window's decor view, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWishListActivity_ViewBinding(final MyWishListActivity target, View source) {
    // The base class binds its own views first; this constructor only adds the heading and the two
    // listeners.
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
    linearMessage = view;
    // Both views share one handler, and the debouncing listener drops a second tap that follows
    // too soon on the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
    imageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWishListActivity target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;

    // Listeners are detached before the references are dropped, so the views no longer reach the
    // activity.
    linearMessage.setOnClickListener(null);
    linearMessage = null;
    imageBack.setOnClickListener(null);
    imageBack = null;

    super.unbind();
  }
}
