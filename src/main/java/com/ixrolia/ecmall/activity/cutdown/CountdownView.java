/*
 * Holds one CountdownTime and drives it with a one-second runnable posted on this view, which
 * refreshes the text and stops at zero. The runnable runs only while the view is attached. On
 * reattaching, the stored end time brings the count up to date.
 */
package com.ixrolia.ecmall.activity.cutdown;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Text view showing the hh:mm:ss left of an offer, updated every second while on screen.
 */
public class CountdownView extends AppCompatTextView {

    private CountdownTime mTime;
    /**
     * End time on SystemClock.elapsedRealtime, which keeps counting through sleep. It is used to
     * catch up after the view was detached.
     */
    private long mEndAt;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mTime == null) {
                return;
            }
            mTime.tick();
            setText(mTime.getTimeText());
            if (!mTime.isOver()) {
                postDelayed(this, 1000);
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param secondsLeft seconds until the offer ends (0 or less shows 00:00:00)
     * @param id          the offer's id
     */
    public void setCountdownTime(long secondsLeft, String id) {
        // Stops the runnable of any earlier offer so that a reused view never runs two.
        removeCallbacks(mTicker);
        mTime = new CountdownTime(secondsLeft, id);
        mEndAt = SystemClock.elapsedRealtime() + secondsLeft * 1000;
        setText(mTime.getTimeText());
        if (!mTime.isOver()) {
            postDelayed(mTicker, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTime != null && !mTime.isOver()) {
            // Rounds up to whole seconds: with 6600 ms left, (6600 + 999) / 1000 = 7.
            long remaining = (mEndAt - SystemClock.elapsedRealtime() + 999) / 1000;
            // Ticks one second at a time so that a count reaching zero still notifies the
            // listener. With 10 seconds stored and 7 remaining, this makes three ticks.
            while (mTime.getSecondsLeft() > remaining && !mTime.isOver()) {
                mTime.tick();
            }
            setText(mTime.getTimeText());
            removeCallbacks(mTicker);
            if (!mTime.isOver()) {
                postDelayed(mTicker, 1000);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nothing counts while detached; onAttachedToWindow makes up the difference.
        removeCallbacks(mTicker);
        super.onDetachedFromWindow();
    }
}
