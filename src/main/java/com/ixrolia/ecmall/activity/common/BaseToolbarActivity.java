package com.ixrolia.ecmall.activity.common;

import android.view.View;

import butterknife.OnClick;
import butterknife.Optional;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;

/**
 * Toolbar base: the back button finishes the activity; the message icon opens MessageActivity.
 */
public abstract class BaseToolbarActivity extends BaseActivity {
  @Override protected void onInit() {
  }

  @OnClick({R.id.image_back, R.id.linear_message}) @Optional public void headingClick(View view) {
    int id = view.getId();
    // The message view opens the message centre.
    if (id == R.id.image_back) {
      finish();
    } else if (id == R.id.linear_message) {
      startActivity(MessageActivity.class);
    }
  }
}
