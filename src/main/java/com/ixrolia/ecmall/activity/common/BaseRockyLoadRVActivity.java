/*
 * Follows the same setup order as BaseRecyclerActivity, but the list is a RockyLoadRV and a page
 * counter supports paged loading. A subclass calls buildConfig first, then setupRefreshLayout and
 * setupRecyclerView, both of which read the stored config. The page field starts at 1 and
 * onRefresh sets it back to 1. Nothing in this class advances it, so subclasses own the increment.
 * showEmpty swaps between the empty view and the refresh layout.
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
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;

import java.util.Map;
import java.util.Set;

public abstract class BaseRockyLoadRVActivity extends BaseToolbarActivity implements BaseViewHolder.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RockyLoadRV mRecyclerView;
    @BindView(R.id.empty_view)
    protected View mEmptyView;

    protected RecyclerAdapter mAdapter;
    private RecyclerConfig mRecyclerConfig;

    /**
     * A 1-based page number. For example, after a subclass loads pages 1 and 2 and moves page to
     * 3, a pull to refresh resets it to 1, so the next load starts over.
     */
    protected int page = 1;

  @Override
  public void onRefresh(){
    page = 1;
  }

    protected void buildConfig(RecyclerConfig config) {
        // Without a factory in the config, the activity itself is given to the adapter.
        if (config.getViewHolderFactory() != null) {
            mAdapter = new RecyclerAdapter(config.getViewHolderFactory());
        } else {
            mAdapter = new RecyclerAdapter(this);
        }

        mAdapter.setOnItemClickListener(this);

        Map map = config.getBoundViewHolder();

        // Each mapping pairs a key class with a holder class, and an empty map leaves the adapter
        // as built.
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
        // Pulling is disabled when refresh is off, and the listener is attached only when it is
        // on.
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
            // The default layout manager is a vertical LinearLayoutManager.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView.ItemAnimator itemAnimator = config.getItemAnimator();
        if (itemAnimator != null) {
            mRecyclerView.setItemAnimator(itemAnimator);
        }
        RecyclerView.ItemDecoration decoration = config.getDecoration();
        if (decoration != null) {
            // The decoration is appended, so a repeated setup on the same list adds it again.
            mRecyclerView.addItemDecoration(decoration);
        }
    }

    protected void showEmpty(boolean show) {
        // One view is always hidden: the empty view replaces the refresh layout and its list, or
        // the other way around.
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
}
