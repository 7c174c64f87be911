/*
 * A vertical-capable LinearLayout that measures itself as a square whose side equals the width its
 * parent allows.
 */
package com.ixrolia.ecmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {


    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass only resolves the width: the spec's size for EXACTLY or AT_MOST, and 0
        // for UNSPECIFIED.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int childWidthSize = getMeasuredWidth();
        // Reusing this spec for height means both the layout and its children are measured in a
        // square. For example, a width of 400 yields 400 by 400.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        //让高度和宽度相等
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
