/*
 * Order tab that sets status to 30 in onCreate, ahead of the first query, so its list requests
 * filter by it.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class ShippedOrderFragment extends OrderFragment {

    public static ShippedOrderFragment newFragment(){
        return new ShippedOrderFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        status = 30;

    }
}
