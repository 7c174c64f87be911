/*
 * Shows a paged list of limited-time goods in a recycler that binds goods beans to LimitHolder and
 * EmptyModel to EmptyViewHolder. onViewCreated sets up the recycler and refresh layout, then makes
 * the first request through queryIndex(false). Pull-to-refresh goes through onRefresh and
 * load-more through the listener set in setupRecyclerView, and both end in queryIndex with load
 * false or true. The page counter and hasNoMore are shared by these paths: load-more raises page
 * before fetching, and an empty page or any error sets hasNoMore, so later load-more attempts only
 * stop the footer spinner.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cart.EmptyViewHolder;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.cutdown.CountdownTime;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.index.LimitedModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.index.IndexService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of limited-time goods. Pull-to-refresh reloads from the first page, and load-more
 * advances the page until an empty page sets hasNoMore.
 */
public class LimitedFragment extends BaseRockyLoadRVFragment {
    private IndexService mIndexService;
    /**
     * Set when a load-more page comes back empty or any request fails, and cleared only by a
     * successful non-load response; while it is true, load-more makes no request.
     */
    private boolean hasNoMore;

    @Override
    protected int getContentView() {
        return R.layout.fragment_limited;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIndexService = ApiService.createIndexService();
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(LimitedModel.DataBean.class, LimitHolder.class).bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(new LinearLayoutManager(getContext())).enableRefresh(true);
        // The first query runs only after buildConfig and both setup calls, because queryIndex
        // uses mRecyclerView and mRefreshLayout right away.
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        queryIndex(false);
        // The listener is a static field, so the fragment created last replaces any earlier one.
        // It re-queries only while this fragment is still attached and its view exists.
        CountdownTime.onTimeCountdownOverListener = time -> {
            Log.d("MyAssembleActivity", "完成了");
            if (!isDetached() && getView() != null){
                onRefresh();
            }
        };
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        mRecyclerView.setRockyLoadListener(new RockyLoadRV.RockyLoadListener() {
            @Override
            public void onLoadMore() {
                // Nothing is requested here; the spinner is stopped only if the footer is actually
                // loading, so a repeated swipe does not leave it spinning.
                if (hasNoMore) {
                    ToastUtils.showShortToast(activity, "没有更多");
                    if (mRecyclerView.ismPullLoading()) {
                        mRecyclerView.stopLoadMore();
                    }
                } else {
                    // The page is raised before the request; if that page turns out empty, onNext
                    // steps it back, for example 2 to 3 and back to 2.
                    page++;
                    queryIndex(true);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        queryIndex(false);
    }

    /**
     * load false is the first load or a refresh: it turns off load-more and shows the refresh
     * spinner before the request; load true appends the next page and leaves the refresh spinner
     * alone.
     */
    private void queryIndex(final boolean load) {
        if (!load) {
            mRecyclerView.setPullLoadEnable(false);
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pagenum", "2");
        // The stream ends when the view is destroyed, so no callback below runs against a view
        // that is gone.
        mIndexService.limited(params)
                .compose(this.applySchedulers())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(this.handleResult())
                .subscribe(new CommonObserver<LimitedModel>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);

                        if (!load) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                        // Runs for every completed request, so the empty state is set again even
                        // when onNext returned early on null data.
                        showEmpty(mAdapter.getItems().size() <= 0);
                    }

                    @Override
                    public void onNext(LimitedModel limitedModel) {
                        List<LimitedModel.DataBean> goodsModels = limitedModel.getData();
                        // A null list only turns off load-more; the refresh spinner is still
                        // stopped in onComplete.
                        if (goodsModels == null) {
                            mRecyclerView.setPullLoadEnable(false);
                            return;
                        }
                        if (load) {
                            // An empty page means the end of the list: page goes back to the last
                            // page that had data, and hasNoMore blocks further requests until a
                            // refresh succeeds.
                            if (limitedModel.getData().size() == 0) {
                                page--;
                                hasNoMore = true;
                                ToastUtils.showShortToast(activity, "没有更多");
                            } else {
                                mAdapter.loadAll(limitedModel.getData());
                            }
                            if (mRecyclerView.ismPullLoading()) {
                                mRecyclerView.stopLoadMore();
                            }
                        } else {
                            // The whole model is stored under COMMON_MODEL so holders can read
                            // shared fields from the adapter; the list is also passed to
                            // Const.setLimit.
                            mAdapter.putField("COMMON_MODEL", limitedModel);
                            mAdapter.addAll(limitedModel.getData());
                            Const.setLimit(limitedModel.getData());
                            hasNoMore = false;
                        }
                        // Load-more is offered only when at least two items are shown; with one
                        // item or none it stays off.
                        if (mAdapter.getItems().size() < 2) {
                            mRecyclerView.setPullLoadEnable(false);
                        } else {
                            mRecyclerView.setPullLoadEnable(true);
                        }
                        showEmpty(mAdapter.getItems().size() <= 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        // Every error is handled like the end of the list, so after a failure
                        // load-more stays blocked until a refresh succeeds.
                        ToastUtils.showShortToast(activity, "没有更多");
                        hasNoMore = true;
                        if (!load) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }
                            // After a failed refresh, load-more comes back only if two or more
                            // items are already shown.
                            mRecyclerView.setPullLoadEnable(mAdapter.getItems().size() >= 2);
                        }
                        if (mRecyclerView.ismPullLoading()) {
                            mRecyclerView.stopLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        super.onItemClick(position, view);
        Object item = mAdapter.getItem(position);
        // Only goods rows open the detail screen; clicks on the empty placeholder are ignored.
        if (item instanceof LimitedModel.DataBean) {
            Intent intent = new Intent(getContext(),GoodsDetailActivity.class);
            intent.putExtra("goods_id",((LimitedModel.DataBean) item).getGoods_id());
            startActivity(intent);
        }
    }
}
