/*
 * A toolbar activity base whose back image closes the screen, through the click handler that
 * subclasses inherit.
 */
package com.ixrolia.ecmall.activity.common;

import android.view.View;

import butterknife.OnClick;

import com.ixrolia.ecmall.R;

public abstract class BaseNewsActivity extends BaseToolbarActivity {

    @OnClick({R.id.image_back,})
    public void newsClick(View v) {
        // Only image_back has a case, so any other id routed here does nothing.
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            default:
                break;
        }
    }
}
