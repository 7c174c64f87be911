/*
 * Order list fragment that differs from OrderFragment only by setting status to 0 in onCreate.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class CancelOrderFragment extends OrderFragment {

    public static CancelOrderFragment newFragment() {
        return  new CancelOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate returns, so code inside the base onCreate does not see 0.
        status = 0;
    }
}
