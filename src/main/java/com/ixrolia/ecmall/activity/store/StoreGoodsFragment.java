/*
 * Shows the goods of one store in a two-column grid by running the store search with only the
 * store id as its filter. The adapter maps Integer, String and GoodsModel items to their own row
 * holders, and this fragment adds only the response's goods list. Tapping a goods cell opens its
 * detail screen with the goods id.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.main.index.GoodsViewHolder;
import com.ixrolia.ecmall.activity.main.index.TextViewHolder;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.goods.GoodsSearchResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class StoreGoodsFragment extends BaseRecyclerFragment {
    private StoreService mStoreService;

    private String mStoreId;

    public static StoreGoodsFragment newFragment(String storeId) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", storeId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The service and the store id are set up here, before the request below uses them.
        mStoreService = ApiService.createStoreService();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, mStoreId stays null; with arguments, a missing id becomes an
            // empty string.
            mStoreId = bundle.getString("KEY_1", "");
        }

        RecyclerConfig.Builder recyclerBuilder = new RecyclerConfig.Builder();
        recyclerBuilder.bind(Integer.class, StoreHeadingViewHolder.class)
                .bind(String.class, TextViewHolder.class)
                .bind(GoodsModel.class, GoodsViewHolder.class)
                .layoutManager(new GridLayoutManager(getActivity(), 2))
                .enableRefresh(false);
        buildConfig(recyclerBuilder.build());
        setupRefreshLayout();
        setupRecyclerView();

        Map<String, String> params = new HashMap<>();
        params.put("store_id", mStoreId);
        mStoreService.searchInStore(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<GoodsSearchResponse>() {
                    @Override
                    public void onNext(GoodsSearchResponse response) {
                        if (response == null) {
                            // A null response shows the empty state instead of a list.
                            showEmpty(true);
                            return;
                        }

                        // The whole response is stored on the adapter before the rows are added,
                        // so it is already there when they bind.
                        mAdapter.putField("COMMON_MODEL", response);
                        mAdapter.addAll(response.goods_list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the empty state plus a short Snackbar with the error
                        // message.
                        showEmpty(true);
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        // Only goods cells open a detail screen; other row types ignore taps.
        if (object instanceof GoodsModel) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", ((GoodsModel) object).goods_id);
            startActivity(GoodsInfoActivity.class, bundle);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.base_refresh_layout;
    }
}
