/*
 * Base fragment for a swipe-refreshable RockyLoadRV list with an empty-state view. The adapter is
 * created in onCreate with this fragment as its click and value-change listener. A subclass then
 * calls buildConfig with a RecyclerConfig, which registers its model-to-holder pairs on the
 * adapter and stores the config. Only after that may it call setupRefreshLayout and
 * setupRecyclerView, since both read the stored config. onRefresh resets the page counter, and
 * showEmpty swaps the empty view with the list or with another view.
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
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseRockyLoadRVFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, BaseViewHolder.OnItemClickListener, OnValueChangeListener {
  @BindView(R.id.refresh_layout) protected SwipeRefreshLayout mRefreshLayout;
  @BindView(R.id.recycler_view) protected RockyLoadRV mRecyclerView;
  @BindView(R.id.empty_view) protected View mEmptyView;

  protected RecyclerAdapter mAdapter;
  /**
   * 1-based page number for paged loading; onRefresh sets it back to 1.
   */
  protected int page = 1;
  private RecyclerConfig mRecyclerConfig;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created in onCreate, before onViewCreated, so buildConfig can bind holders into it once the
    // view exists.
    mAdapter = new RecyclerAdapter(getActivity());
    mAdapter.setOnValueChangeListener(this);
    mAdapter.setOnItemClickListener(this);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Override public void onRefresh() {
    page = 1;
  }

  private RecyclerConfig getRecyclerConfig() {
    return mRecyclerConfig;
  }

  /**
   * Must run before setupRefreshLayout and setupRecyclerView. Each map entry, for example String
   * to a text holder, is passed to mAdapter.bind before the config is kept.
   */
  public void buildConfig(RecyclerConfig config) {
    Map<Class<?>, Class<? extends BaseViewHolder>> boundViewHolder = config.getBoundViewHolder();
    if (!boundViewHolder.isEmpty()) {
      Set<Map.Entry<Class<?>, Class<? extends BaseViewHolder>>> entries = boundViewHolder.entrySet();
      for (Map.Entry<Class<?>, Class<? extends BaseViewHolder>> entry : entries) {
        mAdapter.bind(entry.getKey(), entry.getValue());
      }
    }
    mRecyclerConfig = config;
  }

  public void setupRefreshLayout() {
    RecyclerConfig recyclerConfig = getRecyclerConfig();
    // Fails fast if buildConfig has not been called yet.
    Preconditions.checkNotNull(recyclerConfig);
    boolean enabled = recyclerConfig.enableRefresh();
    // When the config turns refresh off, the layout is disabled. Only an enabled layout gets this
    // fragment as its listener, so onRefresh fires only then.
    mRefreshLayout.setEnabled(enabled);
    if (enabled) {
      mRefreshLayout.setOnRefreshListener(this);
    }
  }

  protected void setupRecyclerView() {
    mRecyclerView.setAdapter(mAdapter);
    RecyclerConfig recyclerConfig = getRecyclerConfig();
    RecyclerView.LayoutManager layoutManager = recyclerConfig.getLayoutManager();
    // Without a layout manager from the config, a vertical LinearLayoutManager is used. The
    // animator and decoration are applied only when present; otherwise the RecyclerView defaults
    // stay.
    if (null != layoutManager)
      mRecyclerView.setLayoutManager(layoutManager);
    else
      mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    RecyclerView.ItemAnimator itemAnimator = recyclerConfig.getItemAnimator();
    if (null != itemAnimator)
      mRecyclerView.setItemAnimator(itemAnimator);
    RecyclerView.ItemDecoration decoration = recyclerConfig.getDecoration();
    if (null != decoration)
      mRecyclerView.addItemDecoration(decoration);
  }

  /**
   * Empty hooks for subclasses; the adapter reports item clicks and value changes here.
   */
  @Override public void onItemClick(int position, View view) {
  }

  @Override public void onValueChanged(List<Object> target) {
  }

  /**
   * true shows the empty view and hides the refresh layout with GONE; false does the reverse.
   * Visibility is set only when it differs from the current state.
   */
  public void showEmpty(boolean b) {
    if (b) {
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
   * Same swap as showEmpty(boolean), but against a view passed in by the caller instead of the
   * refresh layout.
   */
  public void showEmpty(boolean b, View view) {
    if (b) {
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
}
