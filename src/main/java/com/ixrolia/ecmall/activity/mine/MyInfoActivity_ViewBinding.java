/*
 * Binds the views of the MyInfoActivity layout into the activity's fields, wires two click
 * handlers that forward to the activity's onClick, and reverses all of that in unbind. The
 * constructor runs the base-class binding first and then fills this class's fields. unbind clears
 * the fields, detaches the listeners and then delegates to the base class, so the base toolbar
 * bindings are released last. Each required lookup throws with the quoted field name if the view
 * is missing or has the wrong type.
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

public class MyInfoActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind reads it to clear the activity's fields and then sets it to
   * null to mark the binding as cleared.
   */
  private MyInfoActivity target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View imageBackClickView;

  private View myInfoCommitClickView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Resolves ids against the window's decor view, so views anywhere in the activity, including
    // the toolbar, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    // The base binding runs first, so the shared toolbar fields are set before this class's
    // fields.
    super(target, source);

    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
    target.mNameEv = Utils.findRequiredViewAsType(source, R.id.my_info_name_ev, "field 'mNameEv'", EditText.class);
    target.mGenderEv = Utils.findRequiredViewAsType(source, R.id.my_info_gender_ev, "field 'mGenderEv'", EditText.class);
    target.mBirthdayEv = Utils.findRequiredViewAsType(source, R.id.my_info_birthday_ev, "field 'mBirthdayEv'", EditText.class);
    target.mQqEv = Utils.findRequiredViewAsType(source, R.id.my_info_qq_ev, "field 'mQqEv'", EditText.class);
    View view;
    // One lookup serves both the imageBack field and its click listener; the view is cast to
    // ImageView instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // and then forwards the click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_Bar, "field 'appBar'", AppBarLayout.class);
    target.myCount = Utils.findRequiredViewAsType(source, R.id.my_count, "field 'myCount'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.myCountEv = Utils.findRequiredViewAsType(source, R.id.my_count_ev, "field 'myCountEv'", EditText.class);
    target.myInfoName = Utils.findRequiredViewAsType(source, R.id.my_info_name, "field 'myInfoName'", TextView.class);
    target.myIdCard = Utils.findRequiredViewAsType(source, R.id.my_id_card, "field 'myIdCard'", TextView.class);
    target.myIdCardEv = Utils.findRequiredViewAsType(source, R.id.my_id_card_ev, "field 'myIdCardEv'", EditText.class);
    target.myInfoGender = Utils.findRequiredViewAsType(source, R.id.my_info_gender, "field 'myInfoGender'", TextView.class);
    target.myInfoBirthday = Utils.findRequiredViewAsType(source, R.id.my_info_birthday, "field 'myInfoBirthday'", TextView.class);
    target.myInfoQq = Utils.findRequiredViewAsType(source, R.id.my_info_qq, "field 'myInfoQq'", TextView.class);
    // The commit button also forwards to target.onClick, so the activity must tell the back image
    // and the commit button apart by view id.
    view = Utils.findRequiredView(source, R.id.my_info_commit, "field 'myInfoCommit' and method 'onClick'");
    target.myInfoCommit = Utils.castView(view, R.id.my_info_commit, "field 'myInfoCommit'", Button.class);
    myInfoCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cb_wenhao = Utils.findRequiredViewAsType(source, R.id.cb_wenhao, "field 'cb_wenhao'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mNameEv = null;
    target.mGenderEv = null;
    target.mBirthdayEv = null;
    target.mQqEv = null;
    target.imageBack = null;
    target.toolbar = null;
    target.appBar = null;
    target.myCount = null;
    target.tv1 = null;
    target.myCountEv = null;
    target.myInfoName = null;
    target.myIdCard = null;
    target.myIdCardEv = null;
    target.myInfoGender = null;
    target.myInfoBirthday = null;
    target.myInfoQq = null;
    target.myInfoCommit = null;
    target.cb_wenhao = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    myInfoCommitClickView.setOnClickListener(null);
    myInfoCommitClickView = null;

    // The base bindings are released last, reversing the order used in the constructor.
    super.unbind();
  }
}
