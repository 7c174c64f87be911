/*
 * A base fragment for refreshable lists. Unlike the activity bases, the adapter is made once in
 * onCreate with the fragment registered for item clicks and value changes. buildConfig then only
 * adds holder mappings and stores the config, and does not read a view holder factory from it.
 * setupRefreshLayout and setupRecyclerView read the stored config, so they must run after
 * buildConfig. Two showEmpty variants switch between the empty view and either the refresh layout
 * or a view the caller passes. The three listener callbacks are empty for subclasses to override.
 */
package com.ixrolia.ecmall.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.infrastructure.adapter.util.OnValueChangeListener;
import com.ixrolia.ecmall.util.Preconditions;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseRecyclerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseViewHolder.OnItemClickListener, OnValueChangeListener {
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    protected RecyclerView mRecyclerView;
    protected RecyclerAdapter mAdapter;
    @BindView(R.id.empty_view)
    protected View mEmptyView;
    private RecyclerConfig mRecyclerConfig;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is already attached by onCreate, and creating the adapter here ensures
        // it exists before any buildConfig call.
        mAdapter = new RecyclerAdapter(getActivity());
        // Value changes on the adapter are delivered to onValueChanged below.
        mAdapter.setOnValueChangeListener(this);
        mAdapter.setOnItemClickListener(this);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    private RecyclerConfig getRecyclerConfig() {
        return mRecyclerConfig;
    }

    public void buildConfig(RecyclerConfig config) {
        // The adapter lives as long as the fragment, so a second call binds onto the same adapter
        // and replaces the stored config.
        Map map = config.getBoundViewHolder();
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                mAdapter.bind((Class) entry.getKey(), (Class) entry.getValue());
            }
        }
        mRecyclerConfig = config;
    }

    public void setupRefreshLayout() {
        RecyclerConfig config = getRecyclerConfig();
        Preconditions.checkNotNull(config);
        boolean enableRefresh = config.enableRefresh();
        // The listener is set only when refresh is enabled, so a disabled layout never reaches
        // onRefresh through this class.
        mRefreshLayout.setEnabled(enableRefresh);
        if (enableRefresh) {
            mRefreshLayout.setOnRefreshListener(this);
        }
    }

    protected void setupRecyclerView() {
        // Reuses the adapter from onCreate, so a view recreated later gets the same adapter
        // instance.
        mRecyclerView.setAdapter(mAdapter);

        RecyclerConfig config = getRecyclerConfig();
        // This method has no null check, so calling it before buildConfig throws a
        // NullPointerException here.
        RecyclerView.LayoutManager layoutManager = config.getLayoutManager();
        if (layoutManager != null) {
            mRecyclerView.setLayoutManager(layoutManager);
        } else {
            // The host activity is the context for the default vertical list.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        RecyclerView.ItemAnimator itemAnimator = config.getItemAnimator();
        if (itemAnimator != null) {
            mRecyclerView.setItemAnimator(itemAnimator);
        }

        RecyclerView.ItemDecoration decoration = config.getDecoration();
        if (decoration != null) {
            // The decoration is appended, so repeated calls on the same RecyclerView stack up
            // copies.
            mRecyclerView.addItemDecoration(decoration);
        }
    }

    public void showEmpty(boolean show) {
        if (show) {
            // Visibility is written only when it differs. For example, showEmpty(true) twice sets
            // the empty view to VISIBLE and the refresh layout to GONE once, and the second call
            // changes nothing.
            if (mEmptyView.getVisibility() != View.VISIBLE)
                mEmptyView.setVisibility(View.VISIBLE);
            if (mRefreshLayout.getVisibility() != View.GONE)
                mRefreshLayout.setVisibility(View.GONE);
        } else {
            if (mEmptyView.getVisibility() != View.GONE)
                mEmptyView.setVisibility(View.GONE);
            if (mRefreshLayout.getVisibility() != View.VISIBLE)
                mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Works like showEmpty(boolean) but swaps the empty view against the given view and leaves
     * mRefreshLayout untouched. view must not be null.
     */
    public void showEmpty(boolean show,View view) {
        if (show) {
            if (mEmptyView.getVisibility() != View.VISIBLE)
                mEmptyView.setVisibility(View.VISIBLE);
            if (view.getVisibility() != View.GONE)
                view.setVisibility(View.GONE);
        } else {
            if (mEmptyView.getVisibility() != View.GONE)
                mEmptyView.setVisibility(View.GONE);
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position, View v) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onValueChanged(List<Object> data) {

    }
}
