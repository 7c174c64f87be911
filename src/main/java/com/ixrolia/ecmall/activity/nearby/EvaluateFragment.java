/*
 * Shows a store's score header and its buyer evaluations in one list, using data the hosting
 * NearbyStoreActivity already holds instead of loading anything. onViewCreated sets up the shared
 * recycler base with two row types: StoreModel rows are drawn by ScoreViewHolder and EvaluateModel
 * rows by EvaluateViewHolder. It stores the response in the adapter under COMMON_MODEL before
 * adding any rows. The store row, when present, always comes first, followed by the evaluations in
 * response order.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.nearby.EvaluateModel;
import com.ixrolia.ecmall.model.nearby.NearbyStoreGoodsResponse;
import com.ixrolia.ecmall.model.store.StoreModel;

import java.util.ArrayList;
import java.util.List;

public class EvaluateFragment extends BaseRecyclerFragment {

    public static EvaluateFragment newInstance() {
        return new EvaluateFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // recycler config
        RecyclerConfig config = new RecyclerConfig.Builder()
                .enableRefresh(false)
                .bind(StoreModel.class, ScoreViewHolder.class)
                .bind(EvaluateModel.class, EvaluateViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .build();
        buildConfig(config);

        // setup refresh layout
        setupRefreshLayout();
        // setup recycler view
        setupRecyclerView();

        // The cast assumes the host is NearbyStoreActivity; any other host throws
        // ClassCastException here.
        NearbyStoreActivity nearbyStoreActivity = (NearbyStoreActivity) getActivity();

        NearbyStoreGoodsResponse response = nearbyStoreActivity.nearbyStoreGoodsResponse();

        List<Object> objectList = new ArrayList<>();

        // bind common model
        // EvaluateViewHolder reads the site URL from it, with or without a store.
        mAdapter.putField("COMMON_MODEL", response);
        if (response.store != null) {
            objectList.add(response.store);
        }

        List<EvaluateModel> evaluation_list = response.evaluation_list;
        if (evaluation_list != null && evaluation_list.size() > 0) {
            objectList.addAll(evaluation_list);
        }

        // The list is empty only when there is no store and the evaluation list is null or empty;
        // for example, a store with zero evaluations still shows its single score row.
        if (objectList.size() == 0) {
            // empty show
            showEmpty(true);
        } else {
            mAdapter.addAll(objectList);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }
}
