package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Shared steps of the home, search and goods-list jobs: login, child fragments, list rows. */
final class HomeSteps extends Steps {

    private HomeSteps() {
    }

    /** The fragment of that type in the manager, once it has its view. */
    static <F extends Fragment> F fragment(FragmentManager manager, Class<F> type) throws Exception {
        final Fragment[] found = new Fragment[1];
        TestShop.waitFor(() -> {
            for (Fragment f : manager.getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The list (R.id.recycler_view) under root, after it has at least min rows. */
    static RecyclerView list(View root, int min) throws Exception {
        RecyclerView rv = root.findViewById(R.id.recycler_view);
        TestShop.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= min);
        return rv;
    }

    static RecyclerAdapter adapter(RecyclerView rv) {
        return (RecyclerAdapter) rv.getAdapter();
    }

    /** Scrolls the row into view and returns its bound view. */
    static View shownRow(RecyclerView rv, int position) throws Exception {
        rv.scrollToPosition(position);
        TestShop.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 1600);
            return rv.findViewHolderForAdapterPosition(position) != null;
        });
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls a short list to its end, as a user's swipe does, which asks for the next page. */
    static void scrollToEnd(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 100);
        rv.scrollBy(0, 100000);
    }

    /** The first row whose model is of that type, or -1. */
    static int indexOf(RecyclerView rv, Class<?> type) {
        for (int i = 0; i < adapter(rv).getItemCount(); i++) {
            if (type.isInstance(adapter(rv).getItem(i))) return i;
        }
        return -1;
    }

    /** Drops what the activity started so far (the permission request of the home screen). */
    static <A extends Activity> A settled(A activity) {
        ShadowLooper.idleMainLooper();
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }
}
