/*
 * Order tab that sets status to 11 in onCreate, before its view exists, so every list request it
 * sends filters by it.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class PendingOrderFragment extends OrderFragment {

    public static PendingOrderFragment newFragment() {
        return new PendingOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        status = 11;
    }


}
