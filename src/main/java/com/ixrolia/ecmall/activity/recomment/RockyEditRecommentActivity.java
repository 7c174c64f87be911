/*
 * Shows a theme's recommendation page: a full-width theme header above a two-column grid of goods,
 * with refresh and load-more. request(false) does a fresh load and rebuilds the list from the
 * theme plus the returned goods. request(true) appends the next page and sets hasNoMore when the
 * server returns no goods. page and hasNoMore are shared by the load listener, onRefresh and the
 * response callbacks. Like toggles arrive from goods rows as AddLikeEvent over EventBus and go to
 * the server; on success the screen calls onRefresh to reload.
 */
package com.ixrolia.ecmall.activity.recomment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cart.EmptyViewHolder;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.store.RockyEditRecommendModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.network.service.store.StoreService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RockyEditRecommentActivity extends BaseRockyLoadRVActivity {


    /**
     * Serves the paged recommendation request for the theme.
     */
    private StoreService mStoreService;
    private GoodsService mGoodsService;
    /**
     * Set when a load-more page comes back empty or when any request fails; cleared only by a
     * fresh load that returns goods. While it is set, load-more only shows a toast and stops.
     */
    private boolean hasNoMore;

    @Override
    protected void onInit() {
        super.onInit();
        mStoreService = ApiService.createStoreService();
        mGoodsService = ApiService.createGoodsService();
        // Uses two spans per row: goods take one column, while the theme header, the empty row and
        // anything else take both.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A position equal to the item count lies past the last item; it gets full width
                // without calling getItem.
                if (position == mAdapter.getItemCount()) {
                    return 2;
                }
                Object o = mAdapter.getItem(position);
                if (o instanceof RockyEditRecommendModel.ThemeBean) {
                    return 2;
                } else if (o instanceof RockyEditRecommendModel.GoodsBean) {
                    return 1;
                }
                return 2;
            }
        });
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Three row types are bound: the ThemeBean header, the GoodsBean cell, and the EmptyModel
        // used for the empty state.
        builder.bind(RockyEditRecommendModel.ThemeBean.class, RecommentDesHolder.class)
                .bind(RockyEditRecommendModel.GoodsBean.class, RecommendEditGoodsListHolder.class)
                .bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(layoutManager)
                .enableRefresh(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        // The first load is a fresh one, so the spinner shows and load-more stays off until the
        // response decides.
        request(false);


    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        // Load-more is wired to page and hasNoMore after the base setup has run.
        mRecyclerView.setRockyLoadListener(new RockyLoadRV.RockyLoadListener() {
            @Override
            public void onLoadMore() {
                // With no more pages, the footer spinner stops at once and no request is sent, so
                // page is left unchanged.
                if (hasNoMore) {
                    ToastUtils.showShortToast(activity, "没有更多");
                    if (mRecyclerView.ismPullLoading()) {
                        mRecyclerView.stopLoadMore();
                    }
                    return;
                }
                // page is advanced before the request; onNext steps it back if that page comes
                // back empty.
                page++;
                request(true);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // request(false) sends whatever page currently holds; it does not reset page itself.
        request(false);
    }

    private void request(boolean load) {
        // Only a fresh load turns load-more off and shows the refresh spinner; a load-more request
        // leaves both alone.
        if (!load) {
            mRecyclerView.setPullLoadEnable(false);
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(true);
            }
        }
        Map<String, Object> map = new HashMap<>();
        // Pages hold six goods. The same 6 is the row count below which onNext turns load-more
        // off.
        map.put("pagenum", "6");
        map.put("page", String.valueOf(page));
        // theme_id comes from the launching intent; if the extra is missing, null is put in the
        // map.
        map.put("theme_id", getIntent().getStringExtra("theme_id"));
        // user_id is added only when a token is saved, so a signed-out request carries no user id.
        if (!StringUtils.isEmpty(SPUtils.getString(this, "token"))) {
            map.put("user_id", userId());
        }
        mStoreService.rockyRocommend(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<RockyEditRecommendModel>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                        // Only a fresh load turned the spinner on, so only a fresh load turns it
                        // off.
                        if (!load && mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(RockyEditRecommendModel model) {
                        if (load) {
                            // getGoods() may be null on load-more, as on the first load.
                            if (model.getGoods() == null || model.getGoods().size() == 0) {
                                // Undoes the page++ from onLoadMore. hasNoMore then blocks further
                                // load-more until a fresh load returns goods.
                                page--;
                                hasNoMore = true;
                                ToastUtils.showShortToast(activity, "没有更多");
                            } else {
                                // Non-empty pages go through loadAll, whereas fresh loads use
                                // addAll.
                                mAdapter.loadAll(model.getGoods());
                            }

                            if (mRecyclerView.ismPullLoading()) {
                                mRecyclerView.stopLoadMore();
                            }
                        } else {
                            // On a fresh load the model is stored for the holders, and the list is
                            // rebuilt with the theme first and the goods after it.
                            mAdapter.putField("COMMON_MODEL", model);
                            List<Object> list = new ArrayList<>();
                            // The theme row is added even with no goods, so the header still
                            // appears next to the empty state.
                            list.add(model.getTheme());
                            if (model.getGoods() == null || model.getGoods().size() == 0) {
                                showEmpty(true);
                            } else {
                                list.addAll(model.getGoods());
                                hasNoMore = false;
                            }
                            // Set before addAll, because the holders prepend getSite_url() to
                            // their image paths.
                            mAdapter.setSite_url(model.getSite_url());
                            mAdapter.addAll(list);
                        }
                        if (mAdapter.getItems().size() <= 0) {
                            showEmpty(true);
                        }
                        // The count includes the theme row. Example: theme plus 4 goods gives 5
                        // rows, so load-more stays off; theme plus 6 goods gives 7 rows, so it
                        // turns on.
                        if (mAdapter.getItems().size() < 6) {
                            mRecyclerView.setPullLoadEnable(false);
                        } else {
                            mRecyclerView.setPullLoadEnable(true);
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Any error, whether on a fresh load or on load-more, sets hasNoMore,
                        // which blocks load-more until a fresh load returns goods.
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, "没有更多");
                        hasNoMore = true;
                        if (mRecyclerView.ismPullLoading()) {
                            mRecyclerView.stopLoadMore();
                        }
                        if (!load && mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }

                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        // Only goods rows open the detail screen; header and empty rows get only the base
        // handling.
        super.onItemClick(position, view);
        Object o = mAdapter.getItem(position);
        if (o instanceof RockyEditRecommendModel.GoodsBean) {
            Bundle bundle = new Bundle();
            String id = ((RockyEditRecommendModel.GoodsBean) o).getGoods_id();
            bundle.putString("goods_id", id);
            startActivity(GoodsDetailActivity.class, bundle);
        }

    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so login(), toasts and the request
     * setup run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addLike(AddLikeEvent event) {
        // Without a saved token the user is sent to log in and nothing is sent to the server.
        if (StringUtils.isEmpty(SPUtils.getString(this, "token"))) {
            login();
            return;
        }
        // event.add is the negation of the row's collect state at the time of the tap.
        if (event.add) {
            addLike(event.goodsId);
        } else {
            deleteLike(event.goodsId);
        }

    }


    private void addLike(String goodsId) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        // sign is the MD5 of a fixed action string followed by the login token, so it changes
        // whenever the token changes.
        map.put("sign", Algorithm.md5("HomeUserfavorite_goods_add" + ValidateLogin.token(activity)));
        map.put("item_id", goodsId);
        // DialogObserver is given the activity; its onError override only delegates to the base
        // class.
        mGoodsService.addListLike(map)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(String.class))
                .subscribe(new DialogObserver<String>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String data) {

                        Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                        // A full reload from the first page refreshes the heart state.
                        onRefresh();
                    }
                });
    }


    /**
     * Builds the same map and calls the same addListLike endpoint as addLike; only the success
     * toast differs.
     */
    private void deleteLike(String goodsId) {

        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId());
        map.put("sign", Algorithm.md5("HomeUserfavorite_goods_add" + ValidateLogin.token(activity)));
        map.put("item_id", goodsId);
        mGoodsService.addListLike(map)
                .compose(applySchedulers())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(handleResult(String.class))
                .subscribe(new DialogObserver<String>(activity) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(String data) {

                        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        // Reloads from the current page so the heart reflects the new state.
                        onRefresh();
                    }
                });
    }


    @Override
    protected int getContentLayout() {
        return R.layout.activity_rocky_edit_recoment;
    }

    /**
     * The back icon closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
