/*
 * Butter Knife binding for IntegralActivity. The constructor looks up twelve views in source and
 * assigns them to the activity's fields. Three of them, detail, goods and exchange, also get
 * debouncing listeners that call target.onClick. unbind nulls every field, detaches those three
 * listeners and then lets the base binding clear its own state. Calling it twice throws.
 */
package com.ixrolia.ecmall.activity.integral;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseNewsActivity_ViewBinding;

public class IntegralActivity_ViewBinding extends BaseNewsActivity_ViewBinding {
  private IntegralActivity target;

  private View view8;

  private View view9;

  private View view10;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's layout must
    // be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // The quoted name appears in that error.
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
    target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
    target.linearMessage = Utils.findRequiredViewAsType(source, R.id.linear_message, "field 'linearMessage'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_Bar, "field 'appBar'", AppBarLayout.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // These views serve both as a field and as a click target, so each is found once and then cast
    // to TextView. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.txt_detail, "field 'txtDetail' and method 'onClick'");
    target.txtDetail = Utils.castView(view, R.id.txt_detail, "field 'txtDetail'", TextView.class);
    // view8 to view10 hold the clickable views only so unbind can remove their listeners.
    view8 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_goods, "field 'txtGoods' and method 'onClick'");
    target.txtGoods = Utils.castView(view, R.id.txt_goods, "field 'txtGoods'", TextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange, "field 'txtExchange' and method 'onClick'");
    target.txtExchange = Utils.castView(view, R.id.txt_exchange, "field 'txtExchange'", TextView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.imageBack = null;
    target.imageMessage = null;
    target.linearMessage = null;
    target.toolbar = null;
    target.appBar = null;
    target.tvUser = null;
    target.tvClass = null;
    target.tvNum = null;
    target.txtDetail = null;
    target.txtGoods = null;
    target.txtExchange = null;

    // Detaching the listeners drops their captured reference to the activity.
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;

    // The superclass binding is cleared after this class's fields.
    super.unbind();
  }
}
