/*
 * Searches within a store and shows the matching goods as a vertical list, running the search
 * again whenever the sort direction changes. The query parameters live in the inherited map.
 * Before each query, its order entry is refreshed from mOrderMap for the current direction, both
 * on first display and in orderQuery. onCreate creates the service, and onViewCreated configures
 * the list and issues the first query.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.SearchRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.search.SearchGoodsViewHolder;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.goods.GoodsSearchResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;

import org.parceler.Parcels;

public class StoreGoodsSearchFragment extends SearchRecyclerFragment {
    private StoreService mStoreService;

    /**
     * Wraps the parameter map with Parceler so it can travel in the arguments Bundle under KEY_1,
     * with the sort direction under KEY_3.
     */
    public static StoreGoodsSearchFragment startFragment(Map<String, String> params,
                                                     boolean desc) {
        StoreGoodsSearchFragment fragment = new StoreGoodsSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_1", Parcels.wrap(params));
        bundle.putBoolean("KEY_3", desc);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mStoreService = ApiService.createStoreService();
    }

    @Override
    public void orderQuery(boolean desc) {
        mDesc = desc;
        map.put("order", mOrderMap.get(mDesc));
        query();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(
                activity, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(activity,
                R.drawable.divider_vertical_transparent_5dp));

        RecyclerConfig searchRecyclerConfig = new RecyclerConfig.Builder()
                .bind(GoodsModel.class, SearchGoodsViewHolder.class)
                .enableRefresh(false)
                .decoration(dividerDecoration)
                .layoutManager(new LinearLayoutManager(activity)).build();
        buildConfig(searchRecyclerConfig);
        setupRefreshLayout();
        setupRecyclerView();

        // The order entry is set before the first query, so the initial request is already sorted
        // by the current mDesc.
        map.put("order", mOrderMap.get(mDesc));
        query();
    }

    @Override
    public void onItemClick(int position, View view) {
        // The unchecked cast relies on GoodsModel being the only type bound to this list.
        GoodsModel goods = (GoodsModel) mAdapter.getItem(position);
        GoodsInfoActivity.startActivity(this, goods.goods_id);
    }

    /**
     * Sends the current map to the store search; the request ends when the view is destroyed.
     */
    private void query() {
        // Each query's addAll replaces earlier results, so a re-sort replaces the old list.
        mStoreService.searchInStore(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<GoodsSearchResponse>() {
                    @Override
                    public void onNext(GoodsSearchResponse response) {
                        // A response with no goods list shows the empty state. Otherwise the
                        // response is stored on the adapter before its goods are added.
                        if (response.goods_list != null) {
                            mAdapter.putField("COMMON_MODEL", response);
                            mAdapter.addAll(response.goods_list);
                        } else {
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are printed and shown only as the empty state, with no message to
                        // the user.
                        e.printStackTrace();
                        showEmpty(true);
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }
}
