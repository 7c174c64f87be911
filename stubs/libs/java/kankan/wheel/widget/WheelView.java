/*
 * Stand-in for android-wheel's WheelView (kankan.wheel.widget), which no registry serves here.
 * Written from its caller (RegionDialogFragment): a view that draws its adapter's items as a
 * vertical wheel with the current item in the middle band. Dragging scrolls through the items and
 * tapping a row above or below the band moves to it; every change of the current item, by touch
 * or by setCurrentItem, is told to the changing listeners.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapters.WheelViewAdapter;

public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int CURRENT_TEXT_COLOR = 0xFF222222;
    private static final int OTHER_TEXT_COLOR = 0xFF9A9A9A;
    private static final int BAND_LINE_COLOR = 0xFFDDDDDD;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private final int touchSlop;

    private WheelViewAdapter adapter;
    private int currentItem;
    /** How far the items are dragged from their resting place, in pixels (down is positive). */
    private float dragOffset;
    private float downY;
    private float lastY;
    private boolean dragging;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = Math.round(40 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(BAND_LINE_COLOR);
        linePaint.setStrokeWidth(Math.max(1, density));
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = count();
        if (count == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, count - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        this.adapter = adapter;
        dragOffset = 0;
        invalidate();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int count = count();
        int reach = VISIBLE_ITEMS / 2 + 1;
        float textWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float textCenter = (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = Math.max(0, currentItem - reach); i <= currentItem + reach && i < count; i++) {
            CharSequence text = adapter.getItemText(i);
            if (text == null) {
                continue;
            }
            textPaint.setColor(i == currentItem ? CURRENT_TEXT_COLOR : OTHER_TEXT_COLOR);
            CharSequence shown = TextUtils.ellipsize(text, textPaint, textWidth, TextUtils.TruncateAt.END);
            float y = centerY + (i - currentItem) * itemHeight + dragOffset - textCenter;
            canvas.drawText(shown.toString(), getPaddingLeft() + textWidth / 2, y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging |= Math.abs(event.getY() - downY) > touchSlop;
                if (dragging) {
                    drag(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap on a row away from the band moves that row into it.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    setCurrentItem(currentItem + Math.round((event.getY() - centerY) / itemHeight));
                    performClick();
                }
                dragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Moves the items by dy; each half row passed makes the next item the current one. */
    private void drag(float dy) {
        dragOffset += dy;
        while (dragOffset <= -itemHeight / 2f && currentItem < count() - 1) {
            dragOffset += itemHeight;
            setCurrentItem(currentItem + 1);
        }
        while (dragOffset >= itemHeight / 2f && currentItem > 0) {
            dragOffset -= itemHeight;
            setCurrentItem(currentItem - 1);
        }
        // The first and the last item stop the wheel.
        if ((currentItem == 0 && dragOffset > 0) || (currentItem == count() - 1 && dragOffset < 0)) {
            dragOffset = 0;
        }
        invalidate();
    }
}
