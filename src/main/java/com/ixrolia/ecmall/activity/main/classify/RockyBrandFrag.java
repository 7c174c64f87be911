/*
 * Shows a two-column grid of brands fetched page by page from the store service, and opens a
 * brand's goods screen when a brand is tapped. requestBrand(false) starts again at page 1 and
 * replaces the list, while the load-more listener advances page and calls requestBrand(true) to
 * append. Both paths share the hasNoMore flag, which stops paging once a page comes back empty or
 * a request fails. After each reply, pull-to-load is turned on only when the list holds at least 8
 * items, and an empty list shows the empty view. onViewCreated must run before any request, since
 * requests use mStoreService, mRecyclerView and mAdapter.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cart.EmptyViewHolder;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.classify.BrandBean;
import com.ixrolia.ecmall.model.classify.ClassifyBrandModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RockyBrandFrag extends BaseRockyLoadRVFragment {

    /**
     * Set when a load-more reply is empty or any request fails. While it is set, load-more only
     * shows the "no more" toast, and only a successful requestBrand(false) clears it.
     */
    private boolean hasNoMore;
    private StoreService mStoreService;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStoreService = ApiService.createStoreService();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // Brand cells take one of the two columns. Every other item, such as an EmptyModel row,
        // takes the whole row, and so does the position equal to the adapter's item count. That
        // position is checked first because getItems().get would be out of range there.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == mAdapter.getItemCount()) {
                    return gridLayoutManager.getSpanCount();
                } else if (mAdapter.getItems().get(position) instanceof BrandBean) {
                    return 1;
                } else {
                    return gridLayoutManager.getSpanCount();
                }
            }
        });
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder()
                .bind(BrandBean.class, ClassifyBrandHolder.class)
                .bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(gridLayoutManager)
                .enableRefresh(false);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    public void onItemClick(int position, View view) {
        super.onItemClick(position, view);
        // The brand_name and logo extras are the keys RockyBrandSquareActivity reads to list the
        // brand's goods and load its header image.
        Object item = mAdapter.getItem(position);
        if (item instanceof BrandBean) {
            BrandBean bean = (BrandBean) item;
            Bundle bundle = new Bundle();
            bundle.putString("brand_name", bean.getBrand_name());
            bundle.putString("logo", bean.getBrand_logo());
            startActivity(RockyBrandSquareActivity.class, bundle);
        }
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        mRecyclerView.setRockyLoadListener(new RockyLoadRV.RockyLoadListener() {
            @Override
            public void onLoadMore() {
                if (hasNoMore) {
                    ToastUtils.showShortToast(activity, "没有更多");
                    // The load-more progress is stopped here too, or the list would keep showing
                    // it with no request running.
                    if (mRecyclerView.ismPullLoading()) {
                        mRecyclerView.stopLoadMore();
                    }
                } else {
                    // page is advanced before the request, and an empty reply moves it back.
                    page++;
                    requestBrand(true);
                }
            }
        });
    }

    /**
     * Replaces the list contents. The adapter is given the list under COMMON_MODEL before its
     * items are cleared and re-added.
     */
    public void setData(List<BrandBean> data) {
        mAdapter.putField("COMMON_MODEL", data);
        mAdapter.clear();
        mAdapter.addAll(data);
    }

    public void requestBrand(final boolean load) {
        // A fresh load resets to page 1 and turns pull-to-load off until the reply decides whether
        // more pages can follow.
        if (!load) {
            page = 1;
            mRecyclerView.setPullLoadEnable(false);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pagenum", "10");

        // The dialog is dismissed in onComplete on success and in onError on failure.
        LoadDialog.show(getContext());
        mStoreService.getClassifyBrand(map)
                .compose(applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(handleResult())
                .subscribe(new CommonObserver<ClassifyBrandModel>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onNext(ClassifyBrandModel bean) {
                        if (load) {
                            // Example: onLoadMore raised page to 3 and the reply is empty, so page
                            // goes back to 2 and paging ends. The next load-more attempt only
                            // shows the toast.
                            if (bean.getBrand().size() == 0) {
                                page--;
                                hasNoMore = true;
                                ToastUtils.showShortToast(activity, "没有更多");
                            } else {
                                mAdapter.loadAll(bean.getBrand());
                            }
                            if (mRecyclerView.ismPullLoading()) {
                                mRecyclerView.stopLoadMore();
                            }
                        } else {
                            setData(bean.getBrand());
                            mAdapter.setSite_url(bean.getSite_url());
                            hasNoMore = false;
                        }
                        // Counts every item shown, not just this reply. Example: a first page of 6
                        // brands leaves pull-to-load off, while a first page of 10 turns it on.
                        if (mAdapter.getItems().size() < 8) {
                            mRecyclerView.setPullLoadEnable(false);
                        } else {
                            mRecyclerView.setPullLoadEnable(true);
                        }
                        // Shows the empty view when the adapter holds no items after this reply,
                        // and hides it otherwise.
                        showEmpty(mAdapter.getItems().size() > 0 ? false : true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                        // A failed request also ends paging until a successful fresh load clears
                        // the flag.
                        hasNoMore = true;
                        if (mRecyclerView.ismPullLoading()) {
                            mRecyclerView.stopLoadMore();
                        }
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_rocky_classify;
    }

}
