/*
 * Binds the views of EditAddressActivity's layout to its fields and routes clicks on the region
 * text, back image and save button to its onClick. The constructor must run after the layout is
 * set, because every lookup is required and fails if the id is absent. unbind clears the fields
 * and the three click listeners and may run only once; afterwards the activity's view fields are
 * null.
 */
package com.ixrolia.ecmall.activity.mine;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private EditAddressActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners: view7f080196 is
   * the region text, view7f0800fc the back image and view7f0800a6 the save button.
   */
  private View view7f080196;

  private View view7f0800fc;

  private View view7f0800a6;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    // The view is looked up as a plain View first, so the same reference serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.txt_region, "field 'mTxtRegion' and method 'onClick'");
    target.mTxtRegion = Utils.castView(view, R.id.txt_region, "field 'mTxtRegion'", TextView.class);
    view7f080196 = view;
    // The debouncing listener drops repeat clicks that arrive within the same frame as the first,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'mEditAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view7f0800fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_Bar, "field 'appBar'", AppBarLayout.class);
    target.editIdCard = Utils.findRequiredViewAsType(source, R.id.edit_id_card, "field 'editIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0800a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cb_wenhao = Utils.findRequiredViewAsType(source, R.id.cb_wenhao, "field 'cb_wenhao'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtHeading = null;
    target.mEditName = null;
    target.mEditPhone = null;
    target.mTxtRegion = null;
    target.mEditAddress = null;
    target.imageBack = null;
    target.toolbar = null;
    target.appBar = null;
    target.editIdCard = null;
    target.btnSave = null;
    target.cb_wenhao = null;

    // The listeners are removed so the views no longer call back into the finished activity.
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f0800fc.setOnClickListener(null);
    view7f0800fc = null;
    view7f0800a6.setOnClickListener(null);
    view7f0800a6 = null;

    // The base class then clears the bindings it owns.
    super.unbind();
  }
}
