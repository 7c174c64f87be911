/*
 * Shows a messages screen with one entry for private messages and one for system messages. It
 * first sends users who have no user id to the login screen. _onCreate checks the login before the
 * base class builds the screen, and the click handler then opens the matching list screen for each
 * entry or closes this one.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;

public class MessageActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_privy)
    TextView mTxtPrivy;
    @BindView(R.id.txt_system)
    TextView mTxtSystem;

    @Override
    protected void onInit() {

    }

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // If userId() is empty, this starts the login screen with this class's name under "KEY_1"
        // and finishes. super._onCreate still runs afterward in both cases, and its result is
        // returned.
        if (TextUtils.isEmpty(userId())) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", getClass().getName());
            startActivity(RockyLoginActivity.class, bundle);
            finish();
        }
        return super._onCreate(savedInstanceState);
    }

    @OnClick({R.id.linear_privy, R.id.linear_system, R.id.image_back})
    void onclick(View view) {
        if (view.getId() == R.id.linear_privy) {
            startActivity(PrivyMessageActivity.class);
        } else if (view.getId() == R.id.linear_system) {
            startActivity(SystemMessageActivity.class);
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_message;
    }


}
