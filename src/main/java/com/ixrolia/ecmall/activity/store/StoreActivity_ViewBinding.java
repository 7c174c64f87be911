/*
 * Connects a StoreActivity's views and click handlers to its layout and disconnects them again.
 * The constructor looks up each required view under the given root and stores it in the activity's
 * fields. For the search box and the back arrow it also keeps the view here, so that unbind can
 * remove its listener later. unbind reverses all of this and then lets the base binding clear its
 * own views. Binding happens once in the constructor, and unbind may be called only once after
 * that.
 */
package com.ixrolia.ecmall.activity.store;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;
import com.ixrolia.ecmall.widget.AutoScrollViewPager;

public class StoreActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private StoreActivity target;

  private View view2131296686;

  private View view2131296475;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and the method in that error. The same view serves as both the stored field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'search'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", AppCompatTextView.class);
    view2131296686 = view;
    // A DebouncingOnClickListener ignores a click that arrives while another bound click is still
    // being posted, so rapid taps on search call search() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.rb_price = Utils.findRequiredViewAsType(source, R.id.rb_price, "field 'rb_price'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws here instead of clearing the fields of an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.ivBack = null;
    target.viewPager = null;
    target.radioGroup = null;
    target.rb_price = null;

    view2131296686.setOnClickListener(null);
    view2131296686 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;

    super.unbind();
  }
}
