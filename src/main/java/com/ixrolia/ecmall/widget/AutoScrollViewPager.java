/*
 * Pages forward on a timer: one Runnable, posted on the view's own handler, moves to the next page
 * and, while mAutoScroll stays true, posts itself again after mInterval milliseconds.
 */
package com.ixrolia.ecmall.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that moves to the next page every interval while auto scroll is on.
 */
public class AutoScrollViewPager extends ViewPager {

    private long mInterval = 3000;
    private boolean mAutoScroll;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps past the last page: with 3 pages, index 2 goes to (2 + 1) % 3 = 0; with 0
                // or 1 page nothing moves but the chain of posts goes on.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            if (mAutoScroll) {
                postDelayed(this, mInterval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        mInterval = interval;
    }

    public void startAutoScroll() {
        // Removing the pending task first keeps repeated starts from running two chains at once.
        removeCallbacks(mScrollTask);
        mAutoScroll = true;
        postDelayed(mScrollTask, mInterval);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        removeCallbacks(mScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching drops the pending post but keeps mAutoScroll, so reattaching restarts the
        // chain.
        removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAutoScroll) {
            startAutoScroll();
        }
    }
}
