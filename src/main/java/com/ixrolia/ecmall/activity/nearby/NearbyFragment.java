/*
 * Shows a list of nearby stores, fetched once from the nearby service, and opens a store page when
 * a row is tapped. The query map arrives as a parcel under KEY_1 in the fragment arguments. The
 * service is created in onCreate, and the list is configured and the request sent once the view
 * exists. Results go into the base class's adapter and empty-state view, and the request is
 * dropped when the view is destroyed.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.nearby.NearbyStoreModel;
import com.ixrolia.ecmall.model.nearby.NearbyStoreResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.nearby.NearbyService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class NearbyFragment extends BaseRecyclerFragment {

    /**
     * Created in onCreate, so it exists before onViewCreated sends the first query.
     */
    private NearbyService mNearbyService;

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNearbyService = ApiService.createNearbyService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Rows of NearbyStoreModel are drawn by NearbyViewHolder in a vertical list.
        // Pull-to-refresh is off, so the list fills only from the query below.
        buildConfig(
                new RecyclerConfig
                        .Builder()
                        .bind(NearbyStoreModel.class, NearbyViewHolder.class)
                        .layoutManager(new LinearLayoutManager(activity))
                        .enableRefresh(false)
                        .build()
        );

        setupRefreshLayout();
        setupRecyclerView();

        // KEY_1 must hold a wrapped Map of request parameters, which is passed straight to the
        // stores request.
        query(Parcels.unwrap(getArguments().getParcelable("KEY_1")));
    }

    @Override
    public void onItemClick(int position, View viewItem) {
        // The item is wrapped under KEY_1 because NearbyStoreActivity unwraps that key as a
        // NearbyStoreModel in onInit.
        NearbyStoreModel storeModel = (NearbyStoreModel) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_1", Parcels.wrap(storeModel));
        startActivity(NearbyStoreActivity.class, bundle);
    }

    private void query(Map<String, Object> map) {
        mNearbyService
                .stores(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult(NearbyStoreResponse.class))
                .subscribe(new DialogObserver<NearbyStoreResponse>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and then the message is
                        // shown anchored on the refresh layout.
                        super.onError(e);

                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(NearbyStoreResponse nearbyStoreResponse) {
                        List<NearbyStoreModel> models = nearbyStoreResponse.store_list;
                        // A null or empty store_list shows the empty state.
                        if (models != null && !models.isEmpty()) {
                            showEmpty(false);

                            // The whole response is kept on the adapter under COMMON_MODEL next to
                            // its rows, and it is stored only when there are rows to show.
                            mAdapter.putField("COMMON_MODEL", nearbyStoreResponse);
                            mAdapter.addAll(models);
                        } else {
                            showEmpty(true);
                        }
                    }
                });
    }
}
