/*
 * Shows goods search results in a list inside a SearchRecyclerFragment. newInstance stores the
 * query map and sort flag in the fragment's arguments, onCreate creates the goods service, and
 * onViewCreated configures the list and sends the first request. query sends the shared map to the
 * search endpoint and passes the response to the adapter. orderQuery rewrites the map's order
 * entry and runs query again. The map, mOrderMap and mDesc come from the base class and are shared
 * by all of these calls.
 */
package com.ixrolia.ecmall.activity.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.activity.common.SearchRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.goods.GoodsSearchResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.Map;

import org.parceler.Parcels;

/**
 * 商品搜索
 */
public class GoodsSearchFragment extends SearchRecyclerFragment {


    /**
     * Created in onCreate, and query calls it, so query must not run before onCreate.
     */
    private GoodsService mGoodsService;

    /**
     * 构造方法
     *
     * @param queryMap 查询参数
     * @param desc     排序方式
     * @return Fragment
     */
    public static GoodsSearchFragment newInstance(Map<String, String> queryMap, boolean desc) {
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        Bundle bundle = new Bundle();
        // Parceler wraps the plain Map so it can be stored as a Parcelable in the arguments
        // Bundle.
        bundle.putParcelable("KEY_1", Parcels.wrap(queryMap));
        bundle.putBoolean("KEY_3", desc);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoodsService = ApiService.createGoodsService();
    }

    @Override
    public void orderQuery(boolean desc) {
        // The existing map is changed in place, so other query keys survive and only the order
        // value is swapped for the entry mOrderMap holds under the new flag.
        this.mDesc = desc;
        map.put("order", mOrderMap.get(mDesc));
        query();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds GoodsModel rows to SearchGoodsViewHolder in a vertical list with divider lines,
        // with pull-to-refresh turned off; buildConfig is called before the two setup calls.
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        RecyclerConfig config = builder
                .bind(GoodsModel.class, SearchGoodsViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .decoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
                .enableRefresh(false)
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        // The first load uses the order value for the current mDesc, the same step orderQuery does
        // before querying.
        map.put("order", mOrderMap.get(mDesc));
        query();
    }

    /**
     * Casts the adapter item to GoodsModel and opens its detail page by goods_id; an item of
     * another type would throw ClassCastException.
     */
    @Override
    public void onItemClick(int position, View v) {
        //商品页
        GoodsInfoActivity.startActivity(this, ((GoodsModel) mAdapter.getItem(position)).goods_id);
    }

    private void query() {
        // The request is disposed when the fragment's view is destroyed, runs on the schedulers
        // from applySchedulers, and passes through handleResult before DialogObserver receives it.
        mGoodsService.search(map)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<GoodsSearchResponse>(activity) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        t.printStackTrace();
                    }

                    @Override
                    public void onNext(GoodsSearchResponse result) {
                        // The whole response is stored on the adapter under COMMON_MODEL before
                        // any rows are added. A null goods_list shows the empty state, but an
                        // empty non-null list only adds nothing.
                        mAdapter.putField("COMMON_MODEL", result);
                        if (null != result.goods_list) {
                            mAdapter.addAll(result.goods_list);
                        } else {
                            showEmpty(true);
                        }
                    }
                });
    }
}
