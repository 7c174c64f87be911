/*
 * Lists stores for one search query. newInstance stores the query map, wrapped with Parceler, and
 * a flag in the arguments. The fields map, mDesc, mOrderMap and mAdapter used here come from
 * SearchRecyclerFragment. Once the view exists, the fragment configures a list bound to
 * SearchStoreViewHolder with refresh turned off. It then sets "order" from mOrderMap for the
 * current direction and runs query. orderQuery repeats the last two steps for a new direction.
 */
package com.ixrolia.ecmall.activity.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.activity.common.SearchRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.model.store.StoreSearchResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;

import org.parceler.Parcels;

public class StoreSearchFragment extends SearchRecyclerFragment {
    private StoreService mStoreService;

    public static StoreSearchFragment newInstance(Map<String, String> map, boolean isFull) {
        StoreSearchFragment fragment = new StoreSearchFragment();
        Bundle b = new Bundle();
        b.putParcelable("KEY_1", Parcels.wrap(map));
        b.putBoolean("KEY_3", isFull);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is created in onCreate so it exists before onViewCreated runs the first
        // query.
        mStoreService = ApiService.createStoreService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildConfig(new RecyclerConfig.Builder()
                .bind(StoreModel.class, SearchStoreViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(false)
                .build());
        setupRefreshLayout();
        setupRecyclerView();

        // Each call overwrites the single "order" entry with the value mOrderMap maps the current
        // mDesc to.
        map.put("order", mOrderMap.get(mDesc));
        query();
    }

    @Override
    public void orderQuery(boolean desc) {
        mDesc = desc;
        map.put("order", mOrderMap.get(mDesc));
        query();
    }

    private void query() {
        // The request is bound until DESTROY_VIEW, so a response that arrives after the view is
        // torn down is not delivered. Schedulers are then applied, then handleResult.
        mStoreService.search(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<StoreSearchResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(StoreSearchResponse response) {
                        // SearchStoreViewHolder casts this field to CommonModel and reads
                        // site_url, so it is stored before any rows are added and bound.
                        mAdapter.putField("COMMON_MODEL", response);//存储店铺基础数据
                        if (response.store_list != null) {
                            // addAll replaces the existing rows, so a new sort order shows only
                            // the newly ordered list.
                            mAdapter.addAll(response.store_list);
                        } else {
                            // The empty state is shown only when store_list is null. A non-null
                            // empty list goes to addAll instead.
                            showEmpty(true);
                        }
                    }
                });
    }
}
