/*
 * Binds StoreIntroduceFragment's thirteen views by id onto its fields and routes clicks from four
 * buttons to its single click method. unbind reverses all of it. Unlike the activity bindings, it
 * implements Unbinder directly, so there is no parent binding to call.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class StoreIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private StoreIntroduceFragment target;

  /**
   * These four view fields keep the clickable views so unbind can remove their listeners.
   */
  private View view2131296878;

  private View view2131296538;

  private View view2131296432;

  private View view2131296367;

  /**
   * The only constructor; all lookups search beneath the given source view.
   */
  @UiThread
  public StoreIntroduceFragment_ViewBinding(final StoreIntroduceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, and names the field in the message.
    target.mImageStore = Utils.findRequiredViewAsType(source, R.id.image_store_logo, "field 'mImageStore'", ImageView.class);
    target.mTxtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'mTxtStoreName'", TextView.class);
    target.mTxtStoreScore = Utils.findRequiredViewAsType(source, R.id.txt_store_score, "field 'mTxtStoreScore'", TextView.class);
    target.mTxtJudge = Utils.findRequiredViewAsType(source, R.id.txt_judge, "field 'mTxtJudge'", TextView.class);
    target.mTxtJudgeRation = Utils.findRequiredViewAsType(source, R.id.txt_judge_ratio, "field 'mTxtJudgeRation'", TextView.class);
    target.mTxtManner = Utils.findRequiredViewAsType(source, R.id.txt_manner, "field 'mTxtManner'", TextView.class);
    target.mTxtMannerRatio = Utils.findRequiredViewAsType(source, R.id.txt_manner_ratio, "field 'mTxtMannerRatio'", TextView.class);
    target.mTxtSpeed = Utils.findRequiredViewAsType(source, R.id.txt_speed, "field 'mTxtSpeed'", TextView.class);
    target.mTxtSpeedRatio = Utils.findRequiredViewAsType(source, R.id.txt_speed_ratio, "field 'mTxtSpeedRatio'", TextView.class);
    target.mTxtTelephone = Utils.findRequiredViewAsType(source, R.id.txt_telephone, "field 'mTxtTelephone'", TextView.class);
    target.mTxtRegion = Utils.findRequiredViewAsType(source, R.id.txt_region, "field 'mTxtRegion'", TextView.class);
    target.mTxtStartup = Utils.findRequiredViewAsType(source, R.id.txt_startup, "field 'mTxtStartup'", TextView.class);
    target.mTxtSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'mTxtSummary'", TextView.class);
    // Each button gets its own debouncing listener that forwards to target.click, which then
    // switches on the view id. A rapid repeat tap is dropped by the debounce.
    view = Utils.findRequiredView(source, R.id.txt_follow, "method 'click'");
    view2131296878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mall_index, "method 'click'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_store, "method 'click'");
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_seller, "method 'click'");
    view2131296367 = view;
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
    StoreIntroduceFragment target = this.target;
    // A second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the view hierarchy.
    target.mImageStore = null;
    target.mTxtStoreName = null;
    target.mTxtStoreScore = null;
    target.mTxtJudge = null;
    target.mTxtJudgeRation = null;
    target.mTxtManner = null;
    target.mTxtMannerRatio = null;
    target.mTxtSpeed = null;
    target.mTxtSpeedRatio = null;
    target.mTxtTelephone = null;
    target.mTxtRegion = null;
    target.mTxtStartup = null;
    target.mTxtSummary = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the fragment.
    view2131296878.setOnClickListener(null);
    view2131296878 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
  }
}
