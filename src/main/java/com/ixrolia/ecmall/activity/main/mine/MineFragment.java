/*
 * Shows the account page as a two-column list: a full-width MineModel header, with full-width text
 * rows and half-width goods cards also bound. A pull to refresh calls toRefresh, which fetches the
 * user center when a token is stored and, on success, chains into fetching recommended goods;
 * without a token it fetches the recommendations directly. That second step stores the result on
 * the adapter and adds the cached user model as a list item. Both requests are tied to the view
 * lifecycle and stop the refresh spinner on completion or error. Taps on store or goods items open
 * their detail screens.
 */
package com.ixrolia.ecmall.activity.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.main.index.GoodsViewHolder;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.index.IndexModel;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.LoadDialog;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseRecyclerFragment  {

    /**
     * Holds the most recent user-center result from queryUser; it stays null until one arrives,
     * and queryMine adds whatever it holds at that moment as the header item.
     */
    private MineModel mMineModel = null;

    /**
     * Created once in onCreate and shared by both network queries.
     */
    private UserService mUserService;

    @Override
    protected int getContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the fragment stays on the default bus for its
        // whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
        mUserService = ApiService.createUserService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two columns, so goods cards sit two to a row while header and title rows span the full
        // width through the lookup below.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A String title or MineModel header returns the span count, 2, and fills a row;
                // any other item, such as a GoodsModel, returns 1, so two of them share a row.
                Object obj = mAdapter.getItem(position);
                if (obj instanceof String) {
                    return gridLayoutManager.getSpanCount();
                }  else if (obj instanceof MineModel) {
                    return gridLayoutManager.getSpanCount();
                } else  {
                    return 1;
                }
            }
        });
        // Each bind pairs an item class with its holder class; a new item type needs a bind here
        // and, if it should be full width, a case in the span lookup above.
        buildConfig(new RecyclerConfig.Builder()
                .bind(MineModel.class, MineViewHolder.class)
                .bind(String.class, MineTextHolder.class)
                .bind(GoodsModel.class, GoodsViewHolder.class)
                .layoutManager(gridLayoutManager)
                .enableRefresh(true)
                .build());
        setupRefreshLayout();
        setupRecyclerView();
    }

    @Override
    public void onItemClick(int position, View holder) {
        // Only store and goods items navigate; the MineModel header and text rows fall through
        // with no action here.
        Object object = mAdapter.getItem(position);
        if (object instanceof StoreModel) {
            Bundle bundle = new Bundle();
            // The selected item's id is passed under KEY_1.
            bundle.putString("KEY_1", ((StoreModel) object).store_id);
            startActivity(StoreActivity.class, bundle);
        } else if (object instanceof GoodsModel) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", ((GoodsModel) object).goods_id);
            startActivity(GoodsInfoActivity.class, bundle);
        }
    }

    @Override
    public void onRefresh() {
        toRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void toRefresh() {
        // A stored token selects the logged-in path, which fetches the user center first and on
        // success chains into queryMine; without a token only the recommendations are fetched.
        if (!StringUtils.isEmpty(userToken())) {
            queryUser();
        } else {
            queryMine();
        }
    }

    private void queryUser() {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId());
        // The sign is the MD5 of the fixed prefix HomeUserIndex followed by the login token, so a
        // different token yields a different signature.
        params.put("sign", Algorithm.md5("HomeUserIndex" + ValidateLogin.token(activity)));
        // bindUntilEvent disposes the request when the view is destroyed, so late results do not
        // reach a torn-down view; the mRefreshLayout null checks guard the same case.
        mUserService.userCenter(params)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<MineModel>() {
                    @Override
                    public void onComplete() {
                        // onComplete comes after onNext has already started queryMine, so the
                        // spinner may stop while recommendations are still loading.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(MineModel object) {
                        // The result is cached here and globally through Const before the
                        // recommendations are requested, so queryMine adds the fresh model as its
                        // header.
                        mMineModel = object;
                        Const.setMineModle(mMineModel);
                        queryMine();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure queryMine is not called, so nothing is added to the list; the
                        // dialog is dismissed, the spinner stopped and the error text shown.
                        LoadDialog.dismiss(activity);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }
                });
    }

    private void queryMine() {
        // Runs for both logged-in and logged-out users and sends no parameters.
        mUserService.recommendGoods()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<IndexModel>() {
                    @Override
                    public void onComplete() {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(IndexModel object) {
                        // The recommendation model goes onto the adapter as a shared field under
                        // COMMON_MODEL rather than as a list item; the only item added is
                        // mMineModel, which is null if no user-center result has arrived.
                        mAdapter.putField("COMMON_MODEL", object);
                        List<Object> dataList = new ArrayList<>();
                        dataList.add(mMineModel);
                        mAdapter.addAll(dataList);
                    }
                    @Override
                    public void onError(Throwable e) {
                        LoadDialog.dismiss(activity);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        ToastUtils.showShortToast(activity, e.getMessage());
                    }

                });
    }
}
