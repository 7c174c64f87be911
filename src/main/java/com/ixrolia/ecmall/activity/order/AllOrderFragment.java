/*
 * Order list fragment whose only change to OrderFragment is setting status to -1 in onCreate.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class AllOrderFragment extends OrderFragment {

    public static AllOrderFragment newInstance() {
        return new AllOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned after super.onCreate, so code run inside the base onCreate does not see -1.
        status = -1;
    }
}
