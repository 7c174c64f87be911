package com.ixrolia.ecmall.jobs;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.ixrolia.ecmall.TestShop;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the goods-detail, favourites and points job tests. */
final class GoodsDetailSteps extends Steps {

    private GoodsDetailSteps() {
    }

    /** Taps the view with ButterKnife's debouncer opened first, without running the looper (hides Steps.click). */
    static void click(View view) {
        try {
            TestShop.enableClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The row view at position of the list, laid out 4000 high (hides Steps.row). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }
}
