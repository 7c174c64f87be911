/*
 * Shows the shopping cart as a two-column list. For a logged-in user it loads the cart from the
 * server as each store row followed by its goods rows, then appends a recommended-goods title and
 * grid. A guest sees a login row and the recommendations instead. Cart rows post update and delete
 * events through EventBus, and this fragment handles them by calling the cart service and then
 * refreshing totals or reloading the list. Settlement totals come from the server amount after a
 * load or update, or are recomputed from checked rows when values change.
 */
package com.ixrolia.ecmall.activity.cart;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerFragment;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.main.index.GoodsViewHolder;
import com.ixrolia.ecmall.activity.main.index.TextViewHolder;
import com.ixrolia.ecmall.activity.order.FillInOrderActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.event.CartDeleteEvent;
import com.ixrolia.ecmall.event.CartQueryEvent;
import com.ixrolia.ecmall.event.CartUpdateEvent;
import com.ixrolia.ecmall.model.cart.CartGoodsModel;
import com.ixrolia.ecmall.model.cart.CartModel;
import com.ixrolia.ecmall.model.cart.CartResponse;
import com.ixrolia.ecmall.model.cart.EmptyModel;
import com.ixrolia.ecmall.model.cart.LogoutModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.index.IndexModel;
import com.ixrolia.ecmall.model.index.RecomendModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.cart.CartService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.DeleteDialog;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class BaseShoppingCartFragment extends BaseRecyclerFragment {

    private String mPriceFormat;

    /**
     * Count label that updateQuantity fills with an int, so a total of 3 shows "总数: 3".
     */
    private String quantityFormat;
    private CartService mCartService;
    @BindView(R.id.linear_settlement)
    LinearLayout mLinearSettlement;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services are created once per fragment instance and reused by every request below.
        mCartService = ApiService.createCartService();
        mUserService = ApiService.createUserService();
        mPriceFormat = getString(R.string.price_format);
        quantityFormat = "总数: %d";
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_base_shopping_cart;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Login state is read once here, so pull-to-refresh is offered only to users who were
        // logged in when the view was built.
        boolean loggedIn = !TextUtils.isEmpty(userId());
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        // Title, store, cart goods, login and empty rows span the full width. Any other row, which
        // here is a recommended GoodsModel, takes one of the two spans, so recommendations show
        // two per line.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = mAdapter.getItem(position);
                if (object instanceof String) {
                    return layoutManager.getSpanCount();
                } else if (object instanceof CartGoodsModel) {
                    return layoutManager.getSpanCount();
                } else if (object instanceof CartModel) {
                    return layoutManager.getSpanCount();
                } else if (object instanceof LogoutModel) {
                    return layoutManager.getSpanCount();
                } else if (object instanceof EmptyModel) {
                    return layoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        // Maps each row model class to its holder class; the adapter picks a holder by the class
        // of the item at each position.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(CartModel.class, StoreViewHolder.class)
                .bind(CartGoodsModel.class, CartViewHolder.class)
                .bind(GoodsModel.class, GoodsViewHolder.class)
                .bind(String.class, TextViewHolder.class)
                .bind(LogoutModel.class, LogoutViewHolder.class)
                .bind(EmptyModel.class, EmptyViewHolder.class)
                .layoutManager(layoutManager)
                .enableRefresh(loggedIn)
                .build();
        // The config must be applied before the refresh layout and recycler are set up, and query
        // runs last to fill the list.
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        query();
    }

    /**
     * 商品列表点击
     */
    @Override
    public void onItemClick(int position, View view) {
        // Goods rows open the goods page by goods_id. Store rows open the store page with store_id
        // passed under KEY_1.
        Object obj = mAdapter.getItem(position);
        if (obj instanceof GoodsModel) {
            GoodsInfoActivity.startActivity(this, ((GoodsModel) obj).goods_id);
        } else if (obj instanceof CartGoodsModel) {
            GoodsInfoActivity.startActivity(this, ((CartGoodsModel) obj).goods_id);
        } else if (obj instanceof CartModel) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", ((CartModel) obj).store_id);
            startActivity(StoreActivity.class, bundle);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        query();
    }

    /**
     * 改变价格
     */
    @Override
    public void onValueChanged(List<Object> data) {
        // Only checked goods rows count. For example, checked rows with subtotals 10.0 and 5.5 and
        // quantities "1" and "2" give a price of 15.5 and a count of 3. Integer.valueOf throws if
        // a quantity string is not numeric.
        double totalPrice = 0.0D;
        int totalQuantity = 0;
        for (Object obj : data) {
            if (obj instanceof CartGoodsModel) {
                CartGoodsModel goodsModel = (CartGoodsModel) obj;
                if (goodsModel.checked) {
                    totalPrice = totalPrice + goodsModel.subtotal;
                    totalQuantity = totalQuantity + Integer.valueOf(((CartGoodsModel) obj).quantity);
                }
            }
        }
        changePrice(totalPrice);
        updateQuantity(totalQuantity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration lasts from view creation to view destruction, so event handlers, which
        // touch views, run only while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void query() {
        // Logged-in users see the cart followed by recommendations; guests see the login row
        // followed by recommendations.
        if (!TextUtils.isEmpty(userId())) {
            queryCart();
        } else {
            mAdapter.clear();
            mAdapter.add(new LogoutModel());
            queryRecommend();
        }
    }

    /**
     * 查询猜你喜欢
     */
    private void queryRecommend() {
        // Bound to DESTROY_VIEW so the request is disposed with the view; onNext adds the title and
        // the recommended goods below the cart or the login row.
        mUserService.recommendGoods()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult(IndexModel.class))
                .subscribe(new CommonObserver<IndexModel>() {

                    // The refresh spinner stops when the request completes, guarded in case the
                    // refresh layout is null.
                    @Override
                    public void onComplete() {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner stops and the rows already shown stay as they
                        // are.
                        mRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(IndexModel response) {
                        // Stored under COMMON_MODEL, replacing any cart response stored earlier;
                        // holders read this field through getField.
                        mAdapter.putField("COMMON_MODEL", response);
                        List<Object> objects = new ArrayList<>();
                        objects.add("猜你喜欢");
                        // Each recommendation is copied into a GoodsModel so that the GoodsModel
                        // binding and onItemClick handle it. Only id, name, image and price are
                        // carried over.
                        for (RecomendModel.GoodsModel recommend : response.recommend.goods) {
                            GoodsModel goods = new GoodsModel();
                            goods.goods_id = recommend.goods_id;
                            goods.goods_name = recommend.goods_name;
                            goods.default_image = recommend.default_image;
                            goods.price = recommend.price;
                            objects.add(goods);
                        }
                        mAdapter.loadAll(objects);
                    }
                });
    }

    /**
     * 结算
     */
    @OnClick(R.id.txt_settlement)
    void onSettlement(View view) {
        List<Object> objects = mAdapter.getItems();
        StringBuilder sb = new StringBuilder();
        for (Object obj : objects) {
            if (obj instanceof CartGoodsModel) {
                CartGoodsModel model = (CartGoodsModel) obj;
                if (model.checked) {
                    sb.append(model.rec_id).append(",");
                }
            }
        }
        // With checked rec ids 12 and 15 the builder holds "12,15,". The trailing comma is dropped
        // to give "12,15". If nothing is checked, a snackbar asks for a selection and no order
        // screen opens.
        int length = sb.length();
        if (length == 0) {
            Snackbar.make(mRefreshLayout, R.string.select_goods, Snackbar.LENGTH_SHORT).show();
            return;
        } else if (length > 0) {
            sb.deleteCharAt(length - 1);
        }

        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", sb.toString());
        startActivity(FillInOrderActivity.class, bundle);
    }

    /**
     * 从服务器中查询数据
     */
    private void queryCart() {
        // Each cart request is signed with the MD5 of an action string followed by the stored
        // login token; list, update and drop each use their own action string.
        Map<String, Object> options = new HashMap<>();
        options.put("user_id", userId());
        options.put("sign", Algorithm.md5("HomeCartGet_cart_list" + ValidateLogin.token(activity)));
        mCartService.cartList(options)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new CommonObserver<CartResponse>() {

                    @Override
                    public void onNext(CartResponse response) {
                        // Recommendations are requested after the cart rows are in place so they
                        // append below them. On error they still load, so the page is not left
                        // empty.
                        updateCart(response);
                        queryRecommend();
                    }

                    @Override
                    public void onError(Throwable e) {
                        queryRecommend();
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 更新购物车
     */
    private void updateCart(CartResponse cart) {
        // A non-empty cart shows the settlement bar and flattens into rows, each store followed by
        // its items. Two stores with 2 and 1 items give [storeA, a1, a2, storeB, b1]. The count
        // here sums every item, checked or not, while the price is the server's amount.
        if (cart.carts != null && cart.carts.size() > 0) {
            changePrice(cart.status.amount);
            mLinearSettlement.setVisibility(View.VISIBLE);
            mAdapter.putField("COMMON_MODEL", cart);
            List<Object> objects = new ArrayList<>();
            int totalQuantity = 0;
            for (CartModel model : cart.carts) {
                objects.add(model);
                if (model.items != null && model.items.size() > 0) {
                    objects.addAll(model.items);
                    for (CartGoodsModel goodsModel : model.items) {
                        totalQuantity += Integer.valueOf(goodsModel.quantity);
                    }
                }
            }
            // addAll replaces every row shown, so a reload starts again from the cart rows.
            mAdapter.addAll(objects);
            updateQuantity(totalQuantity);
        } else {
            // A null or empty cart list shows a single EmptyModel row and hides the settlement
            // bar.
            mAdapter.clear();
            mAdapter.add(new EmptyModel());
            mLinearSettlement.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the cart, and then the recommendations, whenever a CartQueryEvent is posted; it is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRueryEvent(CartQueryEvent e) {
        queryCart();
    }

    /**
     * 更新购物车商品（数量）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartUpdate(final CartUpdateEvent event) {
        // Guests have no server cart, so update events are ignored.
        if (TextUtils.isEmpty(userId())) {
            return;
        }
        Map<String, Object> options = new HashMap<>();
        options.put("user_id", userId());
        options.put("sign", Algorithm.md5("HomeCartUpdate" + ValidateLogin.token(activity)));
        options.put("spec_id", event.specId);
        options.put("quantity", event.quantity);
        mCartService.updateGoods(options)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<CartResponse>(activity) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartResponse response) {
                        // The displayed price is the server's amount. Only the row whose spec_id
                        // matches gets the new quantity and the subtotal unit price × quantity, so
                        // price "12.5" at quantity 3 gives 37.5, and only that row is redrawn. The
                        // count is then re-summed over checked rows.
                        changePrice(response.status.amount);
                        List<Object> objects = mAdapter.getItems();
                        int index = 0;
                        int totalQuantity = 0;
                        for (Object obj : objects) {
                            if (obj instanceof CartGoodsModel) {
                                CartGoodsModel model = (CartGoodsModel) obj;
                                String specId = event.specId;
                                if (specId.equals(model.spec_id)) {
                                    model.quantity = String.valueOf(event.quantity);
                                    model.subtotal = Double.parseDouble(model.price) * event.quantity;
                                    mAdapter.notifyItemChanged(index);
                                }
                                if (model.checked) {
                                    totalQuantity += Integer.valueOf(model.quantity);
                                }
                            }
                            // index advances for every row, not only goods rows, so it stays equal
                            // to the adapter position passed to notifyItemChanged.
                            index++;
                        }
                        updateQuantity(totalQuantity);
                    }
                });
    }

    /**
     * 删除购物车商品
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartDelete(final CartDeleteEvent event) {
        if (TextUtils.isEmpty(userId())) {
            return;
        }
        // Deletion waits for the confirmation dialog; its listener dismisses the dialog and then
        // sends the drop request.
        DeleteDialog.show(activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                handingDelete(event);
            }
        });
    }

    private void handingDelete(final CartDeleteEvent event) {
        Map<String, Object> options = new HashMap<>();
        options.put("user_id", userId());
        options.put("sign", Algorithm.md5("HomeCartDrop" + ValidateLogin.token(activity)));
        options.put("rec_id", event.recId);
        mCartService.dropGoods(options)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(applySchedulers())
                .compose(handleResult())
                .subscribe(new DialogObserver<CartResponse>(activity) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(CartResponse response) {
                        // After a drop the whole list is reloaded, so rows, totals and the empty
                        // state come from the server rather than from a local removal.
                        query();
                    }
                });
    }


    private void changePrice(double price) {
        // The price goes into the format as a string, not a number.
        mTxtPrice.setText(String.format(mPriceFormat, String.valueOf(price)));
    }

    private void updateQuantity(int quantity) {
        mTxtQuantity.setText(String.format(quantityFormat, quantity));
    }

    @BindView(R.id.txt_price)
    TextView mTxtPrice;
    @BindView(R.id.txt_quantity)
    TextView mTxtQuantity;

    /**
     * Assigned in onCreate and used only for the recommendation request.
     */
    UserService mUserService;
}
