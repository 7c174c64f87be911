/*
 * Shows the goods of one brand, named by the brand_name extra, in a two-column grid. A header
 * image is built from the logo extra, and the grid has pull-to-refresh and load-more.
 * request(false) starts again at page 1 and replaces the list; load-more advances page and calls
 * request(true) to append, and both share the hasNoMore flag that ends paging. Tapping a goods
 * cell opens its detail screen. Tapping a cell's heart posts an AddLikeEvent that reaches addLike,
 * which sends a signed add-or-remove request for a logged-in user and then reloads the first page.
 * user_id is added only when a token is stored, so the listing request also goes out without one.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cart.EmptyViewHolder;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.recomment.AddLikeEvent;
import com.ixrolia.ecmall.activity.search.RockySearchActivity;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.classify.RockyBrandSquareModel;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RockyBrandSquareActivity extends BaseRockyLoadRVActivity {

    /**
     * Set when a load-more reply is empty or any request fails. It is cleared only by a successful
     * first-page load.
     */
    private boolean hasNoMore;
    private StoreService mStoreService;
    /**
     * Created in onCreate rather than onInit, and used only by the like request.
     */
    private GoodsService mGoodsService;
    @BindView(R.id.iv_des)
    ImageView ivDes;

    @Override
    protected void onInit() {
        super.onInit();
        mStoreService = ApiService.createStoreService();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        // Goods cells take one of the two columns. Any other item, and the position equal to the
        // adapter's item count, takes the full width. The count check comes first because
        // getItems().get would be out of range at that position.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == mAdapter.getItemCount()) {
                    return gridLayoutManager.getSpanCount();
                } else if (mAdapter.getItems().get(position) instanceof RockyBrandSquareModel.GoodsListBean) {
                    return 1;
                } else {
                    return gridLayoutManager.getSpanCount();
                }
            }
        });
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder()
                .bind(RockyBrandSquareModel.GoodsListBean.class, RockyBrandSquareGoodsListHolder.class)
                .bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(gridLayoutManager)
                .enableRefresh(true);
        buildConfig(builder.build());

        setupRefreshLayout();
        setupRecyclerView();
        // The logo extra is a path that a fixed site address prefix turns into the full header
        // image URL.
        String logo = "https://www.shop.example/" + getIntent().getStringExtra("logo");
        Glide.with(this).load(logo).into(ivDes);
        // The first page is requested only after the list is configured, because request uses
        // mRecyclerView and mAdapter.
        request(false);
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();
        mRecyclerView.setRockyLoadListener(new RockyLoadRV.RockyLoadListener() {
            @Override
            public void onLoadMore() {
                if (hasNoMore) {
                    ToastUtils.showShortToast(activity, "没有更多");
                    // The load-more progress is stopped so the list does not stay in its loading
                    // state when no request is sent.
                    if (mRecyclerView.ismPullLoading()) {
                        mRecyclerView.stopLoadMore();
                    }
                } else {
                    // page is advanced before the request, and an empty reply moves it back.
                    page++;
                    request(true);
                }
            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_rocky_brand_square;
    }

    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @OnClick(R.id.search)
    public void onViewClicked() {
        startActivity(RockySearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the header and search views declared in this class. mGoodsService is created here
        // for addLike.
        ButterKnife.bind(this);
        mGoodsService = ApiService.createGoodsService();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull always reloads from page 1 and clears the no-more state once the reply arrives.
        request(false);
    }

    private void request(final boolean isLoadMore) {
        if (!isLoadMore) {
            // A fresh load resets to page 1 and turns pull-to-load off until the reply shows
            // whether a full page came back.
            page = 1;
            mRecyclerView.setPullLoadEnable(false);
        }
        if (mRefreshLayout != null) {
            // The refresh indicator is turned off again in onComplete or onError.
            mRefreshLayout.setRefreshing(true);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pagenum", "10");
        // Ten goods per page are requested for the brand passed in by the brand_name extra.
        map.put("brand", getIntent().getStringExtra("brand_name"));
        // user_id goes out only when a token is stored.
        if (!StringUtils.isEmpty(SPUtils.getString(this, "token"))) {
            map.put("user_id", userId());
        }

        LoadDialog.show(this);
        mStoreService.getBrandSquare(map)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<RockyBrandSquareModel>() {
                    @Override
                    public void onComplete() {
                        LoadDialog.dismiss(activity);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(RockyBrandSquareModel bean) {
                        if (isLoadMore) {
                            // Example: onLoadMore raised page to 4 and the reply is empty, so page
                            // goes back to 3 and hasNoMore ends paging.
                            if (bean.getGoods_list().size() == 0) {
                                page--;
                                hasNoMore = true;
                                ToastUtils.showShortToast(activity, "没有更多");
                            } else {
                                mAdapter.loadAll(bean.getGoods_list());
                            }
                            if (mRecyclerView.ismPullLoading()) {
                                mRecyclerView.stopLoadMore();
                            }
                        } else {
                            // A first page replaces everything: the adapter is cleared, then given
                            // the whole model under COMMON_MODEL and the site URL, and only then
                            // the goods.
                            mAdapter.clear();
                            mAdapter.putField("COMMON_MODEL", bean);
                            mAdapter.setSite_url(bean.getSite_url());
                            mAdapter.addAll(bean.getGoods_list());
                            hasNoMore = false;
                        }
                        // Pull-to-load stays on only when at least 10 items are shown, which is
                        // one full page. A first page of 9 is treated as the last page, while 10
                        // may have more.
                        if (mAdapter.getItems().size() < 10) {
                            mRecyclerView.setPullLoadEnable(false);
                        } else {
                            mRecyclerView.setPullLoadEnable(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        ToastUtils.showShortToast(activity, e.getMessage());
                        // After an error onComplete does not run, so the dialog is dismissed and
                        // the refresh indicator is cleared here.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        // A failure also stops paging until a successful reload clears the flag.
                        hasNoMore = true;
                        if (mRecyclerView.ismPullLoading()) {
                            mRecyclerView.stopLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(int position, View view) {
        super.onItemClick(position, view);
        Object item = mAdapter.getItem(position);
        if (item instanceof RockyBrandSquareModel.GoodsListBean) {
            Bundle bundle = new Bundle();
            // The detail screen is opened with only the goods_id extra.
            bundle.putString("goods_id", ((RockyBrandSquareModel.GoodsListBean) item).getGoods_id());
            startActivity(GoodsDetailActivity.class, bundle);
        }
    }

    /**
     * Tapping the heart in a goods cell arrives here on the main thread; without a stored token
     * the user is sent to the login screen instead of the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addLike(AddLikeEvent event) {
        if (StringUtils.isEmpty(SPUtils.getString(this, "token"))) {
            login();
        } else {
            addLike(event.goodsId, event.add);
        }
    }

    private void addLike(String goodsId, boolean add) {
        // The request is signed with an MD5 of the method name followed by the token from
        // ValidateLogin. That sign is sent alongside user_id and item_id.
        Map map = new HashMap();
        map.put("user_id", userId());
        String method = "HomeUserfavorite_goods_add";
        String sign = Algorithm.md5(method + ValidateLogin.token(activity));
        map.put("sign", sign);
        map.put("item_id", goodsId);
        // add is not sent with the request; it only chooses between the "removed" and "added"
        // toasts.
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
                    public void onNext(String model) {
                        if (!add) {
                            Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                        }
                        // Reloading page 1 refreshes each cell's isCollect, so the hearts show the
                        // new state. The reload also resets paging.
                        request(false);
                    }
                });

    }
}
