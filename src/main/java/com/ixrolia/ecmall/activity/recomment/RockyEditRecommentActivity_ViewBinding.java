/*
 * Connects the back arrow to RockyEditRecommentActivity.onViewClicked after the parent binding has
 * bound its own views, and undoes that in unbind. The found view is kept in a field so unbind can
 * remove its listener before handing off to the parent's unbind.
 */
package com.ixrolia.ecmall.activity.recomment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVActivity_ViewBinding;

/**
 * Binds the back arrow's click to the activity's onViewClicked on top of the bindings set up by
 * the parent binding class.
 */
public class RockyEditRecommentActivity_ViewBinding extends BaseRockyLoadRVActivity_ViewBinding {
  private RockyEditRecommentActivity target;

  private View view2131296686;

  @UiThread
  public RockyEditRecommentActivity_ViewBinding(RockyEditRecommentActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RockyEditRecommentActivity_ViewBinding(final RockyEditRecommentActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296686 = view;
    // The ButterKnife debouncing listener ignores a click that arrives while an earlier one is
    // still being handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared on the first call, so a second unbind throws instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296686.setOnClickListener(null);
    view2131296686 = null;

    super.unbind();
  }
}
