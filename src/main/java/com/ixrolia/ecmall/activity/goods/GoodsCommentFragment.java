/*
 * Shows the comment list for one goods item inside the shared recycler fragment base, without
 * pull-to-refresh. newFragment stores the goods id in the arguments; onCreate reads it back and
 * creates the goods API service. onViewCreated configures the recycler to render GoodsCommentModel
 * rows with GoodsCommentViewHolder, then requests the comments once. The reply fills the adapter,
 * or shows the empty state when it carries no comment list.
 */
package com.ixrolia.ecmall.activity.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.goods.GoodsCommentModel;
import com.ixrolia.ecmall.model.goods.GoodsCommentResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class GoodsCommentFragment extends BaseRecyclerFragment {
    private GoodsService mGoodsService;
    private String mGoodsId;

    public static GoodsCommentFragment newFragment(String goodsId) {
        GoodsCommentFragment fragment = new GoodsCommentFragment();
        Bundle args = new Bundle();
        // onCreate reads the id back under the same "KEY_1" key, so both places must change
        // together.
        args.putString("KEY_1", goodsId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentView() {
        return com.ixrolia.ecmall.R.layout.base_refresh_layout;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGoodsService = ApiService.createGoodsService();
        mGoodsId = getArguments().getString("KEY_1");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Maps the GoodsCommentModel type to GoodsCommentViewHolder and turns refresh off, so this
        // single request is the only thing that fills the list.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(GoodsCommentModel.class, GoodsCommentViewHolder.class)
                .enableRefresh(false)
                .layoutManager(new LinearLayoutManager(getActivity()))
                .build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        // The request is bound to DESTROY_VIEW so the stream ends once the view is gone, and it
        // passes through applySchedulers and handleResult before reaching onNext.
        mGoodsService.goodsComment(mGoodsId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(this.<GoodsCommentResponse>applySchedulers())
                .compose(this.handleResult())
                .subscribe(new CommonObserver<GoodsCommentResponse>() {
                    @Override
                    public void onNext(GoodsCommentResponse response) {
                        // A null comments field shows the empty state; a non-null but empty list
                        // is added as is, and showEmpty is not called.
                        if (null != response.comments){
                            mAdapter.addAll(response.comments);
                        }else {
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only printed; the list stays as it was.
                        e.printStackTrace();
                    }
                });
    }
}
