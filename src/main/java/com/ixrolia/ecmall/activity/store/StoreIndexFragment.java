/*
 * Builds a store's home page. One request fetches the store info and three goods lists, which are
 * laid out as a two-column grid of recommended, new and hot goods, each group led by a full-width
 * text heading. The store name from the response is kept so that storeName can return it later.
 * The response and the store info are stored on the adapter for the row holders, and tapping a
 * goods cell opens its detail screen.
 */
package com.ixrolia.ecmall.activity.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.main.index.GoodsViewHolder;
import com.ixrolia.ecmall.activity.main.index.TextViewHolder;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.store.StoreIndexResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.ToastUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class StoreIndexFragment extends BaseRecyclerFragment {
    private String mStoreId;

    private StoreService mStoreService;

    /**
     * Null until the store index request succeeds; storeName reports it as an empty string until
     * then.
     */
    private String mStoreName;

    public static StoreIndexFragment newFragment(String storeId) {
        StoreIndexFragment fragment = new StoreIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mStoreService = ApiService.createStoreService();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("KEY_1", "");
        }

        // Headings are Strings and take both columns, as do Integer items, while goods take one.
        // With three recommended goods, the rows are the heading, two goods, one goods, then the
        // next heading.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = mAdapter.getItem(position);
                if (object instanceof String) {
                    return gridLayoutManager.getSpanCount();
                } else if (object instanceof Integer) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });

        RecyclerConfig.Builder recyclerBuilder = new RecyclerConfig.Builder();
        recyclerBuilder.bind(String.class, TextViewHolder.class)
                .bind(GoodsModel.class, GoodsViewHolder.class)
                .enableRefresh(false)
                .layoutManager(gridLayoutManager);
        buildConfig(recyclerBuilder.build());
        setupRefreshLayout();
        setupRecyclerView();

        mStoreService.storeIndex(mStoreId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<StoreIndexResponse>() {
                    @Override
                    public void onNext(StoreIndexResponse response) {
                        // A null response leaves the page empty.
                        if (response == null) {
                            return;
                        }

                        // store_info must be non-null here, and the host activity must be a
                        // StoreActivity, or the cast below throws ClassCastException.
                        mStoreName = response.store_info.store_name;
                        StoreActivity parent = (StoreActivity)activity;

                        mAdapter.putField("COMMON_MODEL", response);
                        mAdapter.putField("KEY_1", response.store_info);

                        List<Object> models = new ArrayList<>();

                        // 推荐商品
                        models.add(getString(R.string.recommend_goods));
                        // Each goods list must be non-null, because ArrayList.addAll throws
                        // NullPointerException on a null collection.
                        models.addAll(response.recommended_goods);

                        // 新品首发
                        models.add(getString(R.string.new_goods));
                        models.addAll(response.new_goods);

                        // 热卖商品
                        models.add(getString(R.string.hot_goods));
                        models.addAll(response.hot_goods);

                        // All three sections go to the adapter in one call, in the order built
                        // above.
                        mAdapter.addAll(models);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only raises a short toast with its message.
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }

    public String storeName() {
        return mStoreName == null ? "" : mStoreName;
    }

    @Override
    public void onItemClick(int position, View view) {
        Object object = mAdapter.getItem(position);
        // Heading rows ignore taps; goods cells pass their goods_id under KEY_1.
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
