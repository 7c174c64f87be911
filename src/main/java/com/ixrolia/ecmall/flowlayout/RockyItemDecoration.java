package com.ixrolia.ecmall.flowlayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the given space (px) around every item of a flow list.
 */
public class RockyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public RockyItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
