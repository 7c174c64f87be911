/*
 * Order tab whose onCreate sets status to 20, so each list request it sends carries that filter.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class PaidOrderFragment extends OrderFragment {
    public static PaidOrderFragment newFragment() {
        return new PaidOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        status = 20;
    }
}
