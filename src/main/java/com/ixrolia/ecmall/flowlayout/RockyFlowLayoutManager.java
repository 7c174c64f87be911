/*
 * Places every item on each layout pass, wrapping rows by measured width, then scrolls by shifting
 * the attached children against a stored offset. onLayoutChildren records the content height that
 * scrollVerticallyBy clamps against, so scrolling depends on a layout pass having run first, and
 * both methods share mScrollOffset.
 */
package com.ixrolia.ecmall.flowlayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays items out left to right and wraps to a new row when the next one does not fit (tags,
 * spec options). Scrolls vertically when the rows are taller than the list; with a wrap_content
 * height the list takes the height of its rows.
 */
public class RockyFlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * How far the content is scrolled up, in px; 0 is the top, and it is kept between 0 and
     * mContentHeight minus the list height.
     */
    private int mScrollOffset;
    /**
     * Height of all rows plus top and bottom padding; set by each layout pass and read by
     * scrollVerticallyBy.
     */
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass scraps and re-adds all items, so every item is measured and placed, including
        // those far below the visible area.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollOffset = 0;
            mContentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Wrap only when the item would cross the right edge and is not first in its row, so
            // an item wider than the row sits alone at the left edge; e.g. right 300, x 250, width
            // 80 gives 330 > 300, so it starts a new row below the tallest item of the previous
            // one.
            if (x + width > right && x > left) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // Positions are in content coordinates shifted up by the scroll offset, so a relayout
            // keeps the current scroll position.
            layoutDecorated(child, x, y - mScrollOffset, x + width, y + height - mScrollOffset);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        // If the content shrank, the children are moved back down so the offset does not exceed
        // the new maximum; e.g. offset 200, content 900, list 800 gives max 100, so children move
        // down 100.
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight - getHeight());
        // Clamps dy so the offset stays within 0 and maxOffset and returns only the consumed part,
        // which tells RecyclerView it hit an edge; e.g. offset 90, max 100, dy 30 consumes 10.
        int consumed = Math.max(-mScrollOffset, Math.min(dy, maxOffset - mScrollOffset));
        mScrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
