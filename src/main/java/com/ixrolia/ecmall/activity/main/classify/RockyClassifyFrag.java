/*
 * Shows the category list as one grid. It fetches a classify model from the store service and
 * flattens three things into a single adapter list: its catef entries, a "热门分类" heading string,
 * and its catel entries. A six-column grid gives each item type a fixed share of a row.
 * onViewCreated configures the recycler and fires the first request. The load-more listener
 * advances page and requests again unless hasNoMore is set. Each response clears and rebuilds the
 * whole list. Tapping a catef or catel item opens StoreActivity with that item's id.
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
import com.ixrolia.ecmall.activity.main.index.TextViewHolder;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.classify.RockyClassifyModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RockyClassifyFrag extends BaseRockyLoadRVFragment {

    private StoreService mStoreService;

    /**
     * When true, load-more shows a "没有更多" toast and stops the footer instead of asking for another
     * page; each successful response sets it back to false.
     */
    private boolean hasNoMore;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mStoreService= ApiService.createStoreService();

        // Six columns lets the spans below divide a row evenly: span 3 puts two catef items per
        // row, span 2 puts three catel items per row, and span 6 fills the row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int span = 1;
                // While the adapter holds no items, every position gets span 1, so getItem is
                // never called on an empty list.
                if (mAdapter.getItems().size() <= 0) {
                    //没有数据处理
                    span = 1;
                } else {
                    Object bean = mAdapter.getItem(position);
                    if (bean instanceof RockyClassifyModel.CatefBean) {
                        span = 3;
                    } else if (bean instanceof String) {
                        span = 6;
                    } else if (bean instanceof RockyClassifyModel.CatelBean) {
                        span = 2;
                    } else {
                        // Anything else, such as an EmptyModel placeholder, takes the full row
                        // like the heading string.
                        span = 6;
                    }
                }
                return span;
            }
        });

        // RecyclerView配置
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // String items render with TextViewHolder, which is how the heading added in setData
        // appears; pull-to-refresh is off, so new data comes only from load-more or an outside
        // call to request.
        builder.bind(RockyClassifyModel.CatefBean.class, ClassifyType1Holder.class)
                .bind(String.class,TextViewHolder.class)
                .bind(RockyClassifyModel.CatelBean.class, ClassifyType2Holder.class)
                .bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(gridLayoutManager)
                .enableRefresh(false);
        this.buildConfig(builder.build());
        this.setupRefreshLayout();
        this.setupRecyclerView();
        // The first request runs only after the recycler is set up, because request touches
        // mRecyclerView and its response writes into mAdapter.
        request(false);
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // 设置加载监听器
        mRecyclerView.setRockyLoadListener(new RockyLoadRV.RockyLoadListener() {
            @Override
            public void onLoadMore() {
                if (hasNoMore) {
                    ToastUtils.showShortToast(activity, "没有更多");
                    if (mRecyclerView.ismPullLoading()) {
                        mRecyclerView.stopLoadMore();
                    }
                } else {
                    // page is advanced before request so the new value goes into the "page"
                    // parameter.
                    page++;
                    request(true);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position, View itemView) {
        super.onItemClick(position, itemView);
        Object item = mAdapter.getItem(position);
        if (item instanceof RockyClassifyModel.CatefBean) {//分类选择
            RockyClassifyModel.CatefBean itemBean = (RockyClassifyModel.CatefBean) item;
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", itemBean.getId());
            startActivity(StoreActivity.class, bundle);
        }
        // Hot categories open the same store screen under the same "cate_id" key as the top
        // categories.
        if (item instanceof RockyClassifyModel.CatelBean) {//热门选择
            RockyClassifyModel.CatelBean itemBean = (RockyClassifyModel.CatelBean) item;
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", itemBean.getId());
            startActivity(StoreActivity.class, bundle);
        }
    }

    private void setData(RockyClassifyModel item,
                         List<RockyClassifyModel.CatefBean> caterBannerList,
                         List<RockyClassifyModel.CatelBean> caterHotList) {
        // The adapter is cleared first, so each response replaces the list rather than appending
        // to it; the whole model is also stored on the adapter under "COMMON_MODEL".
        mAdapter.clear();
        mAdapter.putField("COMMON_MODEL", item);
        List dataList = new ArrayList();
        dataList.addAll(caterBannerList);
        // The heading sits between the two lists. For example, 2 catef and 3 catel entries give
        // positions 0–1 catef (half width), 2 the heading (full width), and 3–5 catel (a third
        // each).
        dataList.add("热门分类");
        dataList.addAll(caterHotList);
        mAdapter.addAll(dataList);
        // 填充数据，根据数据的多少，改变空状态的显示
        this.showEmpty((mAdapter.getItems().size() <= 0));
    }

    @Override
    protected int getContentView() {
        return R.layout.frag_rocky_classify;
    }

    /**
     * 请求
     */
    public void request(final boolean isLoadRefresh) {
        // Load-more is switched off at the start of every request, before the dialog shows.
        mRecyclerView.setPullLoadEnable(false);
        Map<String, Object> mapHeader = new HashMap<>();
        LoadDialog.show(getContext());
        // Both values are sent as strings; page comes from the base fragment's counter and five
        // items per page is fixed.
        mapHeader.put("page",String.valueOf(page));
        mapHeader.put("pagenum","5");
        mStoreService.getClassify(mapHeader)
                .compose(this.<RockyClassifyModel>applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(this.<RockyClassifyModel>handleResult())
                .subscribe(new CommonObserver<RockyClassifyModel>() {


                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                    }

                    @Override
                    public void onNext(RockyClassifyModel item) {
                        // The site URL is handed to the adapter before the list is rebuilt.
                        mAdapter.setSite_url(item.getSite_url());
                        setData(item, item.getCatef(), item.getCatel());
                        hasNoMore = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed here as well as in onComplete, because a failed
                        // stream ends with onError and never reaches onComplete.
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }

                });
    }
}
