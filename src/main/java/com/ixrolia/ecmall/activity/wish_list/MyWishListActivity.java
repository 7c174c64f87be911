/*
 * Shows the user's wish list in a two-column grid with pull-to-refresh. onInit configures the
 * recycler and calls reques, which posts the user id and an MD5 sign to the goods service and
 * passes the WishMode result to setupData. setupData stores the shared textarea and the whole
 * model on the adapter, where row holders read them, and then adds the items. A row's delete tap
 * arrives as an UninterestedGoodsEvent: a confirm dialog comes first, then deleteWish runs and the
 * row at the event's position is removed. Both requests are bound to the activity lifecycle and
 * end at DESTROY.
 */
package com.ixrolia.ecmall.activity.wish_list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.event.UninterestedGoodsEvent;
import com.ixrolia.ecmall.model.goods.Wish;
import com.ixrolia.ecmall.model.interested.WishBean;
import com.ixrolia.ecmall.model.interested.WishMode;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.DeleteDialog;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWishListActivity extends BaseRecyclerActivity {
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    private GoodsService mGoodsService;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // The service is assigned before the base _onCreate continues, so the field is set before
        // any later request uses it.
        mGoodsService = ApiService.createGoodsService();

        return super._onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_interested;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText("我 的 心 愿 单");
        findViewById(R.id.image_message).setVisibility(View.GONE);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // WishBean items are drawn by MyWishListViewHolder, two cards per grid row.
        builder.bind(WishBean.class, MyWishListViewHolder.class)
                .enableRefresh(true)
                .layoutManager(new GridLayoutManager(this, 2));
        buildConfig(builder.build());
        setupRefreshLayout();
        setupRecyclerView();

        // The first load starts only after the recycler is set up, because setupData writes into
        // mAdapter.
        reques();
    }

    private void reques() {
        // The spinner shows while the request runs and is turned off in onComplete or onError.
        if (null != mRefreshLayout) mRefreshLayout.setRefreshing(true);
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        // The sign is the MD5 of a fixed route string followed by the login token;
        // handingUninterested uses the same pattern with a different action string.
        String sign = "HomeWish" + "indes" + ValidateLogin.token(activity);
        params.put("sign", Algorithm.md5(sign));
        // bindUntilEvent ends the subscription at DESTROY, so a late response does not reach a
        // destroyed activity.
        mGoodsService.wishList(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<WishMode>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (null != mRefreshLayout) mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(WishMode commonModel) {
                        setupData(commonModel);
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Failures show the throwable's message in a Snackbar anchored on the
                        // refresh layout.
                        if (null != mRefreshLayout) mRefreshLayout.setRefreshing(false);
                        Snackbar.make(mRefreshLayout, error.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    private void setupData(WishMode commonModel) {
        // Row holders fetch both fields by these exact keys with getField in bindTo, so the keys
        // must match there.
        mAdapter.putField("textarea", commonModel.textarea);
        mAdapter.putField("COMMON_MODEL", commonModel);
        if (null != commonModel.wish) {
            mAdapter.addAll(commonModel.wish);
        } else {
            mAdapter.clear();
            showEmpty(true);
        }
        // The empty view follows the final item count: with a null wish list the adapter is
        // cleared, the count is 0 and the empty view stays; with items it is hidden.
        showEmpty(mAdapter.getItems().size() > 0 ? false : true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uninterestedGoods(final UninterestedGoodsEvent event) {
        DeleteDialog.show(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Deletion starts only after the user confirms in the dialog.
                handingUninterested(event);
            }
        });
    }

    @Override
    public void onItemClick(int position, View view) {
        // The cast relies on every adapter item being a WishBean, as bound in onInit.
        WishBean model = (WishBean) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", model.goods_id);
        startActivity(GoodsDetailActivity.class, bundle);
    }

    private void handingUninterested(final UninterestedGoodsEvent event) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        String sign = "HomeWish" + "change_wish" + ValidateLogin.token(activity);
        params.put("sign", Algorithm.md5(sign));
        // The goods id comes from the event, which the row filled from its WishBean.
        params.put("goods_id", event.goodsId);
        Log.d("MyWishListActivity", params.toString());
        mGoodsService.deleteWish(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(Wish.class))
                .subscribe(new CommonObserver<Wish>() {
                    @Override
                    public void onNext(Wish model) {
                        Snackbar.make(mRefreshLayout, R.string.success_uninterested_goods, Snackbar.LENGTH_SHORT).show();
                        // Removes by the position captured at the tap, not by goods id, so it
                        // removes whatever row sits at that index when the reply arrives.
                        mAdapter.remove(event.position);
                        // Removing the last wish switches to the empty view.
                        if (mAdapter.getItemCount() == 0) showEmpty(true);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Snackbar.make(mRefreshLayout, error.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick({R.id.linear_message, R.id.image_back})
    public void click(View view) {
        // Dispatches by view id: the message area opens MessageActivity and the back image closes
        // this screen.
        if (view.getId() == R.id.linear_message) {
            startActivity(MessageActivity.class);
        } else if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Reloads the list after the base refresh handling.
        reques();
    }
}
