/*
 * Runs a paged home feed whose refresh lays out a banner row, a category row and theme rows in one
 * list, while load-more appends later theme pages. The recycler config maps each model class to
 * its row holder. Both paths go through queryIndex, which shares the page counter and the
 * hasNoMore flag with the load-more listener. Requests are bound to the view lifecycle, so their
 * callbacks end once the view is destroyed.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.ixrolia.ecmall.activity.cart.EmptyViewHolder;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.recomment.RockyEditRecommentActivity;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.index.IndexModel;
import com.ixrolia.ecmall.model.index.SortListModel;
import com.ixrolia.ecmall.model.index.ThemeModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.index.IndexService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 精选Fragment
 */
public class HandPickFragment extends BaseRockyLoadRVFragment {

    private IndexService mIndexService;

    /**
     * Set when a load-more returns no themes or fails, and cleared by a successful refresh. While
     * it is set, reaching the end of the list only shows a toast.
     */
    private boolean hasNoMore;

    @Override
    protected int getContentView() {
        return com.ixrolia.ecmall.R.layout.fragment_hand_pick;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIndexService = ApiService.createIndexService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 1);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(IndexModel.class, AdViewHolder.class)
                .bind(SortListModel.class, NewHotSaleHolder.class)
                .bind(ThemeModel.class, HandPickHolder.class)
                .bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(gridLayoutManager)
                .enableRefresh(true);
        // The config is built before the refresh layout and the list are set up, and both exist
        // before the first query touches mRecyclerView and mRefreshLayout.
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        queryIndex(false);
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        mRecyclerView.setRockyLoadListener(new RockyLoadRV.RockyLoadListener() {
            @Override
            public void onLoadMore() {
                // Even with no more pages, a pending load-more spinner is stopped; otherwise the
                // list would stay in its loading state.
                if(hasNoMore){
                    ToastUtils.showShortToast(activity,"没有更多");
                    if (mRecyclerView.ismPullLoading()) mRecyclerView.stopLoadMore();
                }else {
                    // The page advances before the request, and an empty result steps it back in
                    // onNext.
                    page++;
                    queryIndex(true);
                }
            }
        });
    }

    private void queryIndex(final boolean load) {
        // A full refresh blocks load-more and shows the refresh spinner until a result or an error
        // arrives.
        if(!load){
            mRecyclerView.setPullLoadEnable(false);
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            }
        }

        Map<String, String> options = new HashMap<>();
        options.put("page", String.valueOf(page));
        // Asks for five items per page at the shared page counter.
        options.put("pagenum", "5");
        mIndexService.index(options)
                .compose(this.<IndexModel>applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(this.<IndexModel>handleResult())
                .subscribe(new CommonObserver<IndexModel>() {

                    @Override
                    public void onNext(IndexModel model) {
                        if (load) {
                            // An empty theme page undoes the increment and marks the end of the
                            // data.
                            if (model.theme.size()<= 0) {
                                page--;
                                hasNoMore = true;
                                ToastUtils.showShortToast(activity,"没有更多");
                            } else {
                                mAdapter.loadAll(model.theme);
                            }
                            if (mRecyclerView.ismPullLoading()) mRecyclerView.stopLoadMore();
                        } else {
                            // Stored so that row holders can read the shared page data from the
                            // adapter.
                            mAdapter.putField("COMMON_MODEL", model);

                            // The rows come in a fixed order: the whole model as the banner row,
                            // then a SortListModel for categories, then one row per theme.
                            List<Object> objectList = new ArrayList<>();
                            objectList.add(model);//banner
                            objectList.add(new SortListModel(model.sort)); //categories
                            model.getTheme();
                            mAdapter.setSite_url(model.site_url);
                            objectList.addAll(model.theme); //theme

                            Const.setHot_search(model.hot_search);//全局的热搜词
                            Const.setSearch_keywords(model.search_keywords);//搜索词默认词

                            mAdapter.addAll(objectList);

                            hasNoMore = false;
                        }

                        // Load-more is allowed only while the list has at least one row, and an
                        // empty list also switches to the empty view.
                        if(mAdapter.getItems().size()<1){
                            mRecyclerView.setPullLoadEnable(false);
                        }else{
                            mRecyclerView.setPullLoadEnable(true);
                        }

                        showEmpty(mAdapter.getItems().size()<=0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("HandPickFragmentERR",e.toString());
                        LoadDialog.dismiss(activity);
                        // A failed refresh keeps any rows already shown and re-enables load-more
                        // only if at least one row exists.
                        if (!load) {
                            ToastUtils.showShortToast(activity,"加载失败");
                            if (mRefreshLayout != null)
                                mRefreshLayout.setRefreshing(false);
                            mRecyclerView.setPullLoadEnable(mAdapter.getItems().size() >= 1);
                            return;
                        }
                        ToastUtils.showShortToast(activity,"没有更多");
                        // A load-more error also stops further load-more until the next refresh.
                        hasNoMore = true;
                        if (mRecyclerView.ismPullLoading()) mRecyclerView.stopLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                        // Only refreshes stop the spinner here; load-more already stopped its own
                        // spinner in onNext or onError.
                        if (!load && mRefreshLayout != null)
                            mRefreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        queryIndex(false);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only theme rows react to taps, so banner and category rows are ignored. The detail
        // screen receives the theme id under "theme_id".
        Object model = mAdapter.getItem(position);
        if (model instanceof ThemeModel){
            Bundle bundle = new Bundle();
            bundle.putString("theme_id", ((ThemeModel) model).theme_id);
            Intent intent = new Intent(getContext(), RockyEditRecommentActivity.class);//编辑推荐专题
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
