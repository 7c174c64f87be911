/*
 * A product's comments are listed in a single-column RecyclerView with pull to refresh.
 * newFragment stores the goods id under "KEY_1". onViewCreated registers the comment and empty
 * holders, sets up the base class's refresh layout and list, and then loads. Every load, including
 * each refresh, requests page 1 with page size 1000 and replaces the list with the result.
 */
package com.ixrolia.ecmall.activity.goodsdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cart.EmptyViewHolder;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.goods.GoodsCommentsModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class RockyGoodsCommentFragment extends BaseRecyclerFragment{
    private GoodsService mGoodsService;
    /**
     * Use this factory to create the fragment. queryIndex reads the id back from the arguments,
     * and a fragment built any other way has no arguments.
     */
    public static RockyGoodsCommentFragment newFragment(String id) {
        RockyGoodsCommentFragment fragment = new RockyGoodsCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The service has to exist before queryIndex runs below.
        mGoodsService = ApiService.createGoodsService();
        GridLayoutManager manager = new GridLayoutManager(activity, 1);
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(GoodsCommentsModel.CommentsBean.class, RockyGoodsCommentHolder.class)
                .bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(manager)
                .enableRefresh(true);
        // The config has to be built before setupRefreshLayout and setupRecyclerView use it.
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();
        queryIndex();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_rocky_goods_comment;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        queryIndex();
    }

    private void queryIndex() {
        // Shows the spinner for a refresh and for the first load alike. The layout may not exist,
        // hence the null check.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("page", "1");
        params.put("pagenum", "1000");
        params.put("id", getArguments().getString("KEY_1"));
        // The stream is bound to DESTROY_VIEW, so it is disposed when the view is destroyed and no
        // result reaches the adapter after that.
        mGoodsService.goodsDetailComments(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<GoodsCommentsModel>() {

                    @Override
                    public void onComplete() {
                        // Dismisses the loading dialog and stops the refresh spinner once the
                        // stream completes.
                        LoadDialog.dismiss(activity);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(GoodsCommentsModel model) {
                        // Stores the whole model on the adapter for holders to read, then clears
                        // the list before adding, so a refresh does not duplicate rows.
                        mAdapter.putField("COMMON_MODEL", model);
                        mAdapter.clear();
                        mAdapter.addAll(model.getComments());
                    }

                    // On error the refresh indicator is reset, as in onComplete.
                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        // Shows the exception message to the user.
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }
}
