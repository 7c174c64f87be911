/*
 * Shows promotional goods in a two-column grid that can be pulled to refresh. onInit builds the
 * recycler config, binding PromotionModel rows to PromotionViewHolder, then sets up the refresh
 * layout and the list, then runs query. Each pull to refresh runs query again. query fetches from
 * GoodsService, stores the whole response in the adapter under "COMMON_MODEL", and adds
 * promotion_list as rows, or shows the empty state when that list is null. Tapping a row opens the
 * goods info screen for its goods_id.
 */
package com.ixrolia.ecmall.activity.promotion;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.model.promotion.PromotionModel;
import com.ixrolia.ecmall.model.promotion.PromotionResponse;
import com.ixrolia.ecmall.model.promotion.PromotionViewHolder;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PromotionActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    private GoodsService mGoodsService;

    /**
     * Static launcher that needs only a Context; no extras are passed, because the screen loads
     * all of its own data.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PromotionActivity.class));
    }

    @Override
    protected void onInit() {
        mGoodsService = ApiService.createGoodsService();
        mTxtHeading.setText(R.string.promotion_goods);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Each promotion row is drawn by PromotionViewHolder; refresh is turned on so onRefresh
        // can fire; the grid has two columns.
        builder.bind(PromotionModel.class, PromotionViewHolder.class)
                .enableRefresh(true)
                .layoutManager(new GridLayoutManager(this, 2));
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();

        // Initial load runs only after the refresh layout and list are set up, because its
        // callbacks use mRefreshLayout and mAdapter.
        query();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Casts the tapped item to PromotionModel, the only model bound in onInit, and opens the
        // detail screen with its goods_id.
        GoodsInfoActivity.startActivity(this, ((PromotionModel) mAdapter.getItem(position)).goods_id);
    }

    @Override
    public void onRefresh() {
        // Refresh runs the same query again; onNext replaces the rows through addAll.
        query();
    }

    public void query() {
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so a late
        // response never reaches a dead screen.
        mGoodsService.promotionGoods()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<PromotionResponse>() {
                    @Override
                    public void onComplete() {
                        // The spinner is cleared on completion and on error.
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(PromotionResponse response) {
                        // The whole response is stored as an adapter field before any rows are
                        // added.
                        mAdapter.putField("COMMON_MODEL", response);
                        // A null list shows the empty view; an empty but non-null list still goes
                        // through addAll.
                        if (response.promotion_list != null) {
                            mAdapter.addAll(response.promotion_list);
                        } else {
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRefreshLayout.setRefreshing(false);
                        // Shows the exception message briefly, anchored to the refresh layout.
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_promotion;
    }

    /**
     * One handler serves both views and dispatches on the view id: the message entry opens
     * MessageActivity, and back closes this screen.
     */
    @OnClick({R.id.linear_message, R.id.image_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_message:
                startActivity(MessageActivity.class);
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }
}
