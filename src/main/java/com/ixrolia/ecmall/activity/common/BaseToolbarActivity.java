package com.ixrolia.ecmall.activity.common;

import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import com.ixrolia.ecmall.R;

/**
 * Toolbar base: the back button finishes the activity.
 */
public abstract class BaseToolbarActivity extends BaseActivity {
  @Override protected void onInit() {
  }

  @OnClick({R.id.image_back, R.id.linear_message}) @Optional public void headingClick(View view) {
    int id = view.getId();
    // The message view has a click binding but no action here.
    if (id == R.id.image_back) {
      finish();
    }
  }
}
