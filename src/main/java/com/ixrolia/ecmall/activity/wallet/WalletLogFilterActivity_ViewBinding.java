/*
 * Binds the WalletLogFilterActivity's heading text, frame layout and two click targets on top of
 * the base recycler binding, and undoes all of it in unbind. The constructor first lets the base
 * binding run, then stores views into the activity's fields and routes confirm and back clicks to
 * the activity's onClick. unbind may run only once: it clears the activity fields, detaches both
 * listeners and finally calls the base unbind.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class WalletLogFilterActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private WalletLogFilterActivity target;

  private View txtConfirm;

  private View imageBack;

  @UiThread
  public WalletLogFilterActivity_ViewBinding(WalletLogFilterActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletLogFilterActivity_ViewBinding(final WalletLogFilterActivity target, View source) {
    // The base binding runs first, so its views are bound before this class adds its own.
    super(target, source);

    this.target = target;

    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_confirm, "method 'onClick'");
    txtConfirm = view;
    // A debouncing listener ignores a click that follows too closely on the previous one, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletLogFilterActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mFrameLayout = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    txtConfirm.setOnClickListener(null);
    txtConfirm = null;
    imageBack.setOnClickListener(null);
    imageBack = null;

    super.unbind();
  }
}
