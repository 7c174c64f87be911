/*
 * Shows one tab of the buyer's orders as a paged, pull-to-refresh list and carries out the order
 * actions that its rows raise. When the view is created it builds the recycler config, and query
 * then loads page 1. A pull-down reloads page 1, and a pull-up asks for the next page; the page
 * number is stepped back when that page comes back empty or fails. Row taps arrive as
 * OrderHandleEvent on EventBus, and UpdateOrderEvent forces a reload; only the tab the user sees
 * acts on either event. Subclasses choose which orders are listed by setting status in onCreate.
 */
package com.ixrolia.ecmall.activity.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRockyLoadRVFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.event.OrderHandleEvent;
import com.ixrolia.ecmall.event.UpdateOrderEvent;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.model.order.OrderResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.order.OrderService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ToastUtils;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.ixrolia.ecmall.widget.load_rv.RockyLoadRV;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A concrete tab only needs to set status in onCreate, because onViewCreated sends the first
 * request after that.
 */
public abstract class OrderFragment extends BaseRockyLoadRVFragment {

    /**
     * Created in onCreate, so it exists before onViewCreated sends the first request.
     */
    OrderService orderService;

    /**
     * Order status filter sent with each list request; the default 0 leaves the filter out of the
     * request.
     */
    protected int status;

    // 加载更多返回空页后置为 true，刷新时重置
    private boolean hasNoMore;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderService = ApiService.createOrderService();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        // Each OrderModel item is drawn by an OrderViewHolder in a vertical list with
        // pull-to-refresh turned on.
        builder.bind(OrderModel.class, OrderViewHolder.class).layoutManager(new LinearLayoutManager(getActivity())).enableRefresh(true);

        buildConfig(builder.build());

        setupRefreshLayout();

        setupRecyclerView();

        // Runs last so that the recycler view and adapter set up above exist when the first page
        // is requested.
        query(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so the pair repeats with each new
        // view; EventBus throws if a subscriber that is already registered registers again.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();

        mRecyclerView.setRockyLoadListener(new RockyLoadRV.RockyLoadListener() {
            @Override
            public void onLoadMore() {
               // Once a load-more has come back empty, further pull-ups only show the toast and
               // close the footer instead of asking the server again.
               if (hasNoMore){
                   ToastUtils.showShortToast(activity,"没有更多");
                   if (mRecyclerView.ismPullLoading()){
                       mRecyclerView.stopLoadMore();
                   }

               }else {
                   // Advanced before the request; query's onNext and onError step it back when the
                   // page is empty or the request fails.
                   page++;
                   query(true);
               }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A pull-down always restarts from page 1.
        query(false);
    }

    /**
     * Loads one page of 10 orders. With load false it starts again from page 1 and replaces the
     * adapter's rows with the result; with load true it appends the next page.
     */
    private void query(final boolean load) {

        if (!load) {
            page = 1;
            // Pull-up stays off during a reload; onNext turns it back on when the list holds 8 or
            // more orders.
            mRecyclerView.setPullLoadEnable(false);
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        Map<String, Object> map = new HashMap<>();
        // page is sent as text, and pagenum fixes the page size at 10.
        map.put("page", String.valueOf(page));
        map.put("pagenum", "10");
        map.put("user_id", userId());
        // The sign is the MD5 of a fixed action name joined to the login token; each endpoint
        // below uses its own action name.
        map.put("sign", Algorithm.md5("HomeBuyerorderget_list" + ValidateLogin.token(activity)));


        // The subclasses here set 11, 20 or 30; a tab left at 0 sends no status key.
        if (status > 0)
            map.put("status", status);

        // Bound until DESTROY_VIEW, so the request is disposed with the view and its callbacks
        // never touch views that are gone.
        orderService.orders(map).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).compose(this.<OrderResponse>applySchedulers()).compose(this.<OrderResponse>handleResult()).subscribe(new CommonObserver<OrderResponse>() {
            @Override
            public void onComplete() {
                super.onComplete();
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onNext(OrderResponse value) {
                if (load) {
                    if (value.order_list.size() == 0) {
                        // Example: page 3 comes back empty, so page returns to 2, and hasNoMore
                        // blocks further pull-ups until a reload succeeds.
                        --page;
                        hasNoMore = true;
                        ToastUtils.showShortToast(activity,"没有更多");
                    }else {
                        mAdapter.loadAll(value.order_list);
                    }
                    if (mRecyclerView.ismPullLoading()){
                        mRecyclerView.stopLoadMore();
                    }
                } else {
                    // The whole response is kept on the adapter under COMMON_MODEL, and site_url
                    // is passed to the adapter as well.
                    mAdapter.putField("COMMON_MODEL", value);
                    mAdapter.setSite_url(value.site_url);
                   // A reload replaces the rows; an empty order_list empties the list, and the
                   // empty state is then decided from the item count below.
                   mAdapter.addAll(value.order_list);
                    // A successful reload clears the end-of-list flag so that pull-ups fetch
                    // again.
                    hasNoMore = false;
                }

                // Counts every row in the adapter, not only the rows from this page.
                if (mAdapter.getItems().size() <= 0){
                    showEmpty(true);
                }

                // 设置是否显示上拉控件
                if (mAdapter.getItems().size()<8) {
                    mRecyclerView.setPullLoadEnable(false);
                } else {
                    mRecyclerView.setPullLoadEnable(true);
                }
            }


            @Override
            public void onError(Throwable e) {
                // An error clears the refresh spinner and, on a load-more, steps the page back.
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                if (load) {
                    // Undoes the increment made in onLoadMore so the next pull-up asks for the
                    // same page again.
                    --page;
                    if (mRecyclerView.ismPullLoading()){
                        mRecyclerView.stopLoadMore();
                    }
                }
                Snackbar.make(mRefreshLayout,e.getMessage(),Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every OrderFragment tab registers on the same default bus, so each one receives this event;
     * the getUserVisibleHint check lets only the visible tab act on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderHandle(final OrderHandleEvent event) {

        if (!getUserVisibleHint()) {
            return;
        }

        // Type codes come from OrderViewHolder.click: 0 (goods area) and 1 (pay) both open the
        // order details with the order id under KEY_1.
        if (event.type == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", event.orderId);
            startActivity(OrderDetailActivity.class, bundle);
        } else if (event.type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", event.orderId);
            startActivity(OrderDetailActivity.class, bundle);
        } else if (event.type == 2) {

            // 取消订单
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", userId());
            map.put("sign", Algorithm.md5("HomeBuyerordercancel_order" + ValidateLogin.token(activity)));
            map.put("order_id", event.orderId);
            // Runs through a DialogObserver built with the activity; on success it removes the row
            // at the adapter position captured at tap time, without reloading the list.
            orderService.cancelOrder(map).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).compose(this.<String>applySchedulers()).compose(this.<String>handleResult(String.class)).subscribe(new DialogObserver<String>(activity) {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(String value) {

                    Snackbar.make(mRefreshLayout, "取消成功", Snackbar.LENGTH_SHORT).show();

                    mAdapter.remove(event.position);

                }
            });

        } else if (event.type == 3) {
            // 延长订单
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", userId());
            map.put("sign", Algorithm.md5("HomeBuyerorderdelay" + ValidateLogin.token(activity)));
            map.put("order_id", event.orderId);
            orderService.delay(map).compose(this.<String>applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).compose(this.<String>handleResult(String.class)).subscribe(new DialogObserver<String>(activity) {
                @Override
                public void onNext(String value) {

                    Snackbar.make(mRefreshLayout, R.string.success, Snackbar.LENGTH_SHORT).show();

                    // On success the list is reloaded from page 1 rather than edited locally.
                    query(false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            });


        } else if (event.type == 4) {
            // 确认收货
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", userId());
            map.put("sign", Algorithm.md5("HomeBuyerorderconfirm_order" + ValidateLogin.token(activity)));
            map.put("order_id", event.orderId);
            orderService.receipt(map).compose(this.<String>applySchedulers()).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).compose(this.<String>handleResult(String.class)).subscribe(new DialogObserver<String>(activity) {
                @Override
                public void onNext(String value) {

                    Snackbar.make(mRefreshLayout, R.string.success, Snackbar.LENGTH_SHORT).show();

                    // As with delay, a confirmed receipt reloads the list from page 1.
                    query(false);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);

                    Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                }
            });

        } else if (event.type == 5) {

            // 评价
            OrderModel model = (OrderModel) mAdapter.getItem(event.position);
            // The order id for the comment screen is read from the adapter item at the tapped
            // position, not from event.orderId.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", model.order_id);
            startActivity(OrderCommentActivity.class, bundle);

        }

    }

    /**
     * Reloads the visible tab from page 1 whenever an UpdateOrderEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateOrder(UpdateOrderEvent event) {

        if (!getUserVisibleHint()) {
            return;
        }

        query(false);

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_order_load_rv;
    }

}
