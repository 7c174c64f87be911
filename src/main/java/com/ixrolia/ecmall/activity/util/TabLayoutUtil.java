package com.ixrolia.ecmall.activity.util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Narrows a TabLayout's indicator to the width of each tab's text.
 */
public class TabLayoutUtil {

    private static final int TAB_MARGIN_DP = 10;

    /**
     * May be called before the tabs are added: the change runs once the layout has been drawn.
     * Each tab is given its text's width plus a margin on both sides, and the indicator, which
     * follows the tab's width, shrinks with it.
     */
    public static void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The only child of a TabLayout is the strip that holds the tab views.
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TAB_MARGIN_DP,
                        tabLayout.getResources().getDisplayMetrics());
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tabView = strip.getChildAt(i);
                    tabView.setPadding(0, 0, 0, 0);
                    int width = tabView.getWidth();
                    // The tab view's first text child holds the title.
                    if (tabView instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup) tabView;
                        for (int j = 0; j < group.getChildCount(); j++) {
                            View child = group.getChildAt(j);
                            if (child instanceof TextView) {
                                child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                                width = child.getMeasuredWidth();
                                break;
                            }
                        }
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }
}
