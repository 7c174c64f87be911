/*
 * A base activity for screens that show a refreshable list. A subclass passes a RecyclerConfig to
 * buildConfig, which creates the adapter, registers the holder mappings and stores the config.
 * Then setupRefreshLayout and setupRecyclerView read that stored config to wire the swipe refresh
 * and the list. buildConfig must come first: setupRefreshLayout fails its null check otherwise,
 * and setupRecyclerView would install a null adapter and dereference a null config. showEmpty
 * switches between the empty view and the refresh layout, and the click and refresh callbacks are
 * empty for subclasses to override.
 */
package com.ixrolia.ecmall.activity.common;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.util.Preconditions;

import java.util.Map;
import java.util.Set;

public abstract class BaseRecyclerActivity extends BaseToolbarActivity implements BaseViewHolder.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    protected View mEmptyView;

    /**
     * Null until buildConfig runs.
     */
    protected RecyclerAdapter mAdapter;
    private RecyclerConfig mRecyclerConfig;

    protected void buildConfig(RecyclerConfig config) {
        // When the config has no view holder factory, the activity itself is given to the adapter
        // instead.
        if (config.getViewHolderFactory() != null) {
            mAdapter = new RecyclerAdapter(config.getViewHolderFactory());
        } else {
            mAdapter = new RecyclerAdapter(this);
        }

        // Item clicks come back to this activity's onItemClick.
        mAdapter.setOnItemClickListener(this);

        Map map = config.getBoundViewHolder();

        // Each entry pairs a key class with a holder class for the adapter's bind. An empty map
        // adds nothing.
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                mAdapter.bind((Class) entry.getKey(), (Class) entry.getValue());
            }
        }

        mRecyclerConfig = config;
    }

    protected RecyclerConfig getRecyclerConfig() {
        return mRecyclerConfig;
    }

    public void setupRefreshLayout() {
        RecyclerConfig config = getRecyclerConfig();
        Preconditions.checkNotNull(config);
        boolean enableRefresh = config.enableRefresh();
        // Disabling blocks the pull gesture, and this class sets the listener only when refresh is
        // enabled, so onRefresh is not wired otherwise.
        mRefreshLayout.setEnabled(enableRefresh);
        if (enableRefresh) {
            mRefreshLayout.setOnRefreshListener(this);
        }
    }

    protected void setupRecyclerView() {
        mRecyclerView.setAdapter(mAdapter);

        RecyclerConfig config = getRecyclerConfig();
        RecyclerView.LayoutManager layoutManager = config.getLayoutManager();
        if (layoutManager != null) {
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            // With no manager in the config, a default LinearLayoutManager gives a vertical list.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView.ItemAnimator itemAnimator = config.getItemAnimator();
        if (itemAnimator != null) {
            mRecyclerView.setItemAnimator(itemAnimator);
        }
        RecyclerView.ItemDecoration decoration = config.getDecoration();
        if (decoration != null) {
            // addItemDecoration appends, so calling setupRecyclerView twice on the same list draws
            // the decoration twice.
            mRecyclerView.addItemDecoration(decoration);
        }
    }

    protected void showEmpty(boolean show) {
        // Exactly one of the two views is visible after each call: the empty view when show is
        // true, and the refresh layout with the list otherwise.
        if (show) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position, View v) {}

    @Override
    public void onRefresh() { }
}
