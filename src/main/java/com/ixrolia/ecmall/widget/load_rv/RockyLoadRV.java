package com.ixrolia.ecmall.widget.load_rv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that asks its listener for the next page when scrolled to the end, while loading
 * is enabled and no load is running. The owner calls stopLoadMore when the page has arrived.
 */
public class RockyLoadRV extends RecyclerView {

    private RockyLoadListener mListener;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;

    public RockyLoadRV(Context context) {
        this(context, null);
    }

    public RockyLoadRV(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    private void startLoadMore() {
        if (mEnablePullLoad && !mPullLoading && mListener != null) {
            mPullLoading = true;
            mListener.onLoadMore();
        }
    }

    public void setRockyLoadListener(RockyLoadListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
    }

    public boolean ismPullLoading() {
        return mPullLoading;
    }

    public void stopLoadMore() {
        mPullLoading = false;
    }

    public interface RockyLoadListener {
        void onLoadMore();
    }
}
