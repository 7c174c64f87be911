/*
 * Order list fragment that differs from OrderFragment only by setting status to 40 in onCreate.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class DoneOrderFragment extends OrderFragment {

    public static DoneOrderFragment newFragment() {
        return new DoneOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so code run inside the base onCreate does not see 40.
        status = 40;
    }
}
