/*
 * Wraps a CountDownTimer of 60 one-second ticks: initTimer disables the view and starts it, each
 * tick writes the seconds left as text, and onFinish enables the view again. cancel stops it
 * without notifying the listener, and detaching from the window cancels too.
 */
package com.ixrolia.ecmall.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * SMS-code button that counts 60 seconds down once a code was sent, showing the seconds left
 * and reporting start, each second and the end to its listener.
 */
public class TimeCountDown extends AppCompatTextView {

    private static final int SECONDS = 60;

    /**
     * Null while no countdown runs; onFinish and cancel both reset it.
     */
    private CountDownTimer mTimer;
    private OnTimerCountDownListener mListener;

    public TimeCountDown(Context context) {
        super(context);
    }

    public TimeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTimerCountDownListener(OnTimerCountDownListener listener) {
        mListener = listener;
    }

    /**
     * Starts (or restarts) the countdown.
     */
    public void initTimer() {
        // Stops any running timer first, so a second call restarts from 60 instead of running two
        // timers.
        cancel();
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks arrive slightly before each whole second, e.g. 58996 ms; rounding shows 59
                // where truncation would show 58.
                int second = (int) Math.round(millisUntilFinished / 1000.0);
                setText(second + "s");
                if (mListener != null) {
                    mListener.onCountDownLoading(second);
                }
            }

            @Override
            public void onFinish() {
                mTimer = null;
                setEnabled(true);
                if (mListener != null) {
                    // The listener gets a final 0 here, before the finish call.
                    mListener.onCountDownLoading(0);
                    mListener.onCountDownFinish();
                }
            }
        };
        setEnabled(false);
        if (mListener != null) {
            mListener.onCountDownStart();
        }
        mTimer.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    public interface OnTimerCountDownListener {
        void onCountDownStart();

        void onCountDownLoading(int second);

        void onCountDownError();

        void onCountDownFinish();
    }
}
