package com.ixrolia.ecmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.ixrolia.ecmall.R;

public class MessageRadioButton extends AppCompatRadioButton {
    private Dot mDot;
    private boolean mTipOn = true;

    private int num=0;
    public MessageRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setNum(int num)
    {
        this.num = num;
        this.invalidate();
    }
    public MessageRadioButton(Context context) {
        this(context, null);
    }

    public MessageRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void initView() {
        mDot = new Dot();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTipOn = num > 0;
        if (mTipOn) {
            float cx = getWidth()- mDot.marginRight - mDot.radius*4;
            float cy = mDot.marginTop  + mDot.radius*2;


            int offset = 0;
            Drawable drawable = getCompoundDrawables()[1];
            if (drawable != null) {
                int drawableWidth = drawable.getIntrinsicWidth();
                if (drawableWidth > 0) {
                    offset = drawableWidth / 2 + mDot.radius;
                    cx = getWidth() / 2 + offset;
                }
            }
            Paint paint = getPaint();
            int color = paint.getColor();
            paint.setColor(mDot.color);
            paint.setStyle(Paint.Style.FILL);
           cx-=20;
           cy-=15;
            canvas.drawCircle(cx, cy, mDot.radius, paint);


            paint.setColor(color);
            // 绘制未读条数。颜色固定为绿色。
            paint.setColor(Color.GREEN);
        paint.setTextSize(22);
            int countToDraw = num;
            if (countToDraw > 0) {
                String strToDraw = String.valueOf(countToDraw);
                Rect bounds = new Rect();
                if (num > 99) {
                    paint.getTextBounds("99+", 0, "99+".length(), bounds);
                } else {
                    paint.getTextBounds(strToDraw, 0, strToDraw.length(), bounds);
                }
                float reduceLineWidth = mDot.radius;
                canvas.drawText(strToDraw, cx - reduceLineWidth + (mDot.radius - bounds.width() / 2f),
                        cy + (mDot.radius - bounds.height() / 2f), paint);

            }
        }
    }

    private class Dot {
        int radius;

        int marginTop;      // 提示点的上外边距

        int marginRight;    // 提示点的右外边距

        int color;           // 提示点的颜色

        Dot() {

            float density = getContext().getResources().getDisplayMetrics().density;
            radius = (int) (6 * density);
            marginTop = (int) (0 * density);
            marginRight = (int) (5 * density);
            color = getResources().getColor(R.color.ff0000);
        }
    }
}
