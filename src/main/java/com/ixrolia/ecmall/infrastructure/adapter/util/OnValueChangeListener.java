package com.ixrolia.ecmall.infrastructure.adapter.util;

import java.util.List;

/**
 * Told by the RecyclerAdapter when a row changed the value of its item (a holder-change), with
 * all the adapter's items so the owner can recompute totals.
 */
public interface OnValueChangeListener {

    void onValueChanged(List<Object> data);
}
