/*
 * Connects the annotated fields of RockyBrandSquareActivity to views in its layout, and sends taps
 * on the search icon to onViewClicked. The one-argument constructor searches the window's decor
 * view. The two-argument constructor first lets the base binding run, then looks up each view by
 * id, and fails with the quoted field name if a view is missing or of the wrong type. unbind
 * clears those fields and the click listener, and it may run only once.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVActivity_ViewBinding;

public class RockyBrandSquareActivity_ViewBinding extends BaseRockyLoadRVActivity_ViewBinding {
  private RockyBrandSquareActivity target;

  /**
   * Keeps the search view so unbind can remove its click listener.
   */
  private View view2131296686;

  @UiThread
  public RockyBrandSquareActivity_ViewBinding(RockyBrandSquareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RockyBrandSquareActivity_ViewBinding(final RockyBrandSquareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    view2131296686 = view;
    // A debouncing listener, so a burst of taps calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RockyBrandSquareActivity target = this.target;
    // A second call to unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.ivDes = null;
    target.tvTotal = null;
    target.tvDes = null;
    target.rl = null;

    view2131296686.setOnClickListener(null);
    view2131296686 = null;

    // The base binding is released last, after this class's own fields and listener.
    super.unbind();
  }
}
