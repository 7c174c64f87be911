/*
 * Draws the 26 letters in equal cells over the view's height and maps a touch's y back to a cell.
 * mSelected holds the touched cell, both to draw it red and to report only changes; it returns to
 * -1 when the finger lifts or the gesture is cancelled.
 */
package com.ixrolia.ecmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar. Touching a letter reports it with onSelect while the finger moves and
 * with onMoveUp when it is lifted.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched; no cell matches it, so every letter draws dark grey.
     */
    private int mSelected = -1;
    private OnSelectListener mOnSelectListener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mSelected ? Color.RED : Color.DKGRAY);
            // Baseline centring: ascent is negative, so subtracting half of descent plus ascent
            // puts the glyph's middle on the cell's middle.
            float y = cellHeight * i + cellHeight / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: height 520 gives 20 px cells; y = 130 gives 130 / 520 * 26 = 6.5, truncated to
        // 6, the letter G.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // A drag above or below the bar still picks A or Z instead of indexing outside the array.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Moving within one cell sends nothing; onSelect fires once per new letter.
                if (index != mSelected) {
                    mSelected = index;
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onSelect(LETTERS[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mOnSelectListener != null) {
                    mOnSelectListener.onMoveUp(LETTERS[index]);
                }
                mSelected = -1;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mSelected = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnSelectListener {
        void onSelect(String letter);

        void onMoveUp(String letter);
    }
}
