package com.ixrolia.ecmall.activity.cutdown;

import java.util.Locale;

/**
 * Time left of one limited-time offer, counted down a second at a time. When it reaches zero
 * the shared listener is told (LimitedFragment then reloads its offers).
 */
public class CountdownTime extends BaseCountdownTime {

    public static OnTimeCountdownOverListener onTimeCountdownOverListener;

    private final String id;
    private int secondsLeft;

    public CountdownTime(long secondsLeft, String id) {
        this.id = id;
        this.secondsLeft = (int) Math.max(0, Math.min(Integer.MAX_VALUE, secondsLeft));
        split();
    }

    public String getId() {
        return id;
    }

    public boolean isOver() {
        return secondsLeft <= 0;
    }

    int getSecondsLeft() {
        return secondsLeft;
    }

    /**
     * Takes one second off; tells the listener when this brings the time to zero.
     */
    void tick() {
        if (secondsLeft <= 0) {
            return;
        }
        secondsLeft--;
        split();
        if (secondsLeft == 0 && onTimeCountdownOverListener != null) {
            onTimeCountdownOverListener.onTimeCountdownOver(this);
        }
    }

    private void split() {
        hour = secondsLeft / 3600;
        minute = secondsLeft % 3600 / 60;
        second = secondsLeft % 60;
    }

    @Override
    String getTimeText() {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    public interface OnTimeCountdownOverListener {
        void onTimeCountdownOver(CountdownTime time);
    }
}
