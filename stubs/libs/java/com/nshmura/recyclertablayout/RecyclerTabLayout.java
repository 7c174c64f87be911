/*
 * Stand-in for RecyclerTabLayout (com.nshmura:recyclertablayout), which no registry serves here.
 * Written from its callers (SearchAdapter and the search result activities): a horizontal
 * RecyclerView whose tabs come from an Adapter bound to a ViewPager; it follows the pager's
 * page, scrolls the selected tab into view and draws an indicator line under it.
 */
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerTabLayout extends RecyclerView {

    private static final int INDICATOR_COLOR = 0xFFFF6A00;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final LinearLayoutManager layoutManager;
    /** Page and fraction the pager is scrolled to, for the indicator's place. */
    private int scrollPosition;
    private float scrollOffset;

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        indicatorPaint.setColor(INDICATOR_COLOR);
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
    }

    public void setUpWithAdapter(final Adapter<?> adapter) {
        ViewPager pager = adapter.getViewPager();
        scrollPosition = pager.getCurrentItem();
        adapter.currentIndicatorPosition = scrollPosition;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scrollPosition = position;
                scrollOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                if (adapter.currentIndicatorPosition != position) {
                    adapter.currentIndicatorPosition = position;
                    adapter.notifyDataSetChanged();
                }
                smoothScrollToPosition(position);
            }
        });
        setAdapter(adapter);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        View tab = layoutManager.findViewByPosition(scrollPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = layoutManager.findViewByPosition(scrollPosition + 1);
        if (next != null && scrollOffset > 0) {
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }

    /** Tab adapter bound to a ViewPager; it knows which page the indicator is on. */
    public abstract static class Adapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

        private final ViewPager viewPager;
        int currentIndicatorPosition;

        public Adapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        public ViewPager getViewPager() {
            return viewPager;
        }

        public int getCurrentIndicatorPosition() {
            return currentIndicatorPosition;
        }
    }
}
