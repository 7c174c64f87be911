package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

import com.ixrolia.ecmall.model.order.OrderDetailResponse;
import com.ixrolia.ecmall.model.order.OrderGoodsModel;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.model.refund.RefundModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.order.OrderService;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/**
 * Test steps for the order and refund jobs: log in and make orders through the app's own
 * services, as the login and buy-now screens do.
 */
final class OrderSteps extends Steps {

    /** Coffee (store 503): the cheapest spec, so wallet payments cost little. */
    static final String SPEC = "6001";

    private OrderSteps() {
    }

    /**
     * Logs "tester" in through UserService and stores what RockyLoginFragment stores, after giving
     * the test what one app start has: a fresh EventBus (screens of earlier tests are never
     * destroyed and would stay subscribed) and ButterKnife's click debouncer open (it re-opens by a
     * post that an earlier test's looper may never have run).
     */
    static void login() throws Exception {
        TestShop.freshProcessState();
        login("tester", "test123");
    }

    /** A new unpaid order of one spec through the buy-now route (as CommitOrderActivity sends it); its id. */
    static String unpaidOrder(String specId, String paymentCode) {
        boolean alipay = paymentCode.contains("alipay");
        Map<String, String> p = signed("HomeOrderget_list");
        p.put("spec_id", specId);
        p.put("addr_id", "1");
        p.put("number", "1");
        p.put("payment_code", paymentCode);
        p.put("payment_name", alipay ? "手机支付宝支付" : "手机微信支付");
        if (alipay) {
            ok(ApiService.createGoodsService().commitALI(p).blockingFirst());
        } else {
            ok(ApiService.createGoodsService().commitWX(p).blockingFirst());
        }
        Map<String, Object> q = signed("HomeBuyerorderget_list");
        q.put("page", "1");
        q.put("pagenum", "1");
        return ok(orders().orders(q).blockingFirst()).order_list.get(0).order_id;
    }

    /** A new order paid from the wallet (pay password 123456). */
    static String paidOrder() {
        String id = unpaidOrder(SPEC, "wxpay_app");
        Map<String, Object> p = signed("HomeMyaccountpayment_post");
        p.put("order_ids", id);
        p.put("zf_pass", "123456");
        ok(orders().walletPayment(p).blockingFirst());
        return id;
    }

    /**
     * A paid order the stand-in seller has shipped. The server ships 30 s after payment; this
     * test-only step dates the payment back instead of waiting.
     */
    static String shippedOrder(ShopServer server) throws Exception {
        String id = paidOrder();
        for (Map<String, Object> order : table(server, "orders")) {
            if (id.equals(String.valueOf(order.get("order_id")))) {
                order.put("pay_epoch", String.valueOf(System.currentTimeMillis() / 1000 - 60));
            }
        }
        return id;
    }

    /** The rows of one table of the stand-in server's state (test-only look inside). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> table(ShopServer server, String name) throws Exception {
        Field db = server.getClass().getSuperclass().getSuperclass().getDeclaredField("db");
        db.setAccessible(true);
        return (List<Map<String, Object>>) ((Map<String, Object>) db.get(server)).get(name);
    }

    /** A shipped order whose receipt was confirmed (status 40, not yet rated). */
    static String finishedOrder(ShopServer server) throws Exception {
        String id = shippedOrder(server);
        Map<String, Object> p = signed("HomeBuyerorderconfirm_order");
        p.put("order_id", id);
        ok(orders().receipt(p).blockingFirst());
        return id;
    }

    /** Applies for a refund of the order's goods through RefundService, as AddRefundActivity sends it; the refund's id. */
    static String applyRefund(String orderId, String fee) {
        OrderGoodsModel goods = detail(orderId).order_detail.goods_list.get(0);
        Map<String, Object> p = signed("HomeMyrefundrefund_add_post");
        p.put("order_id", orderId);
        p.put("goods_id", goods.goods_id);
        p.put("spec_id", goods.spec_id);
        p.put("refund_goods_fee", Double.valueOf(fee));
        p.put("refund_shipping_fee", 0.0);
        p.put("refund_total_fee", Double.valueOf(fee));
        p.put("refund_shipped", "未收到货");
        p.put("refund_reason", "不想要了");
        p.put("refund_desc", "口味不合适");
        ok(ApiService.createRefundService().submitRefund(p).blockingFirst());
        return String.valueOf(detail(orderId).order_detail.goods_list.get(0).refund_id);
    }

    private static String refundOrder;

    /**
     * One paid order for the refund tests, with no open refund on its goods (an open one is
     * cancelled first; a closed refund lets the buyer apply again).
     */
    static String refundableOrder() {
        if (refundOrder == null) refundOrder = paidOrder();
        int open = detail(refundOrder).order_detail.goods_list.get(0).refund_id;
        if (open != 0) {
            Map<String, String> p = signed("HomeMyrefundrefund_cancel");
            p.put("refund_id", String.valueOf(open));
            ok(ApiService.createRefundService().cancelRefund(p).blockingFirst());
        }
        return refundOrder;
    }

    /** A new open refund of 5.00 (its id). */
    static String openRefund() {
        return applyRefund(refundableOrder(), "5");
    }

    static OrderService orders() {
        return ApiService.createOrderService();
    }

    // ---------------------------------------------------------------- screens

    /** The list of the screen: the visible page's list on the order tabs, else the screen's one. */
    static RecyclerView list(Activity screen) {
        if (screen instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(R.id.recycler_view) != null) {
                    return f.getView().findViewById(R.id.recycler_view);
                }
            }
        }
        return screen.findViewById(R.id.recycler_view);
    }

    static RecyclerAdapter adapter(Activity screen) {
        RecyclerView list = list(screen);
        return list == null ? null : (RecyclerAdapter) list.getAdapter();
    }

    /** Where the row of the order or refund with this id is in the screen's list, or -1. */
    static int position(Activity screen, String id) {
        RecyclerAdapter adapter = adapter(screen);
        if (adapter == null) return -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object item = adapter.getItem(i);
            String itemId = item instanceof OrderModel ? ((OrderModel) item).order_id : ((RefundModel) item).refund_id;
            if (id.equals(itemId)) return i;
        }
        return -1;
    }

    /** Waits until the row of that id is shown and returns its view. */
    static View row(final Activity screen, final String id) throws Exception {
        final View[] row = new View[1];
        TestShop.waitFor(() -> {
            int p = position(screen, id);
            RecyclerView.ViewHolder h = p < 0 ? null : list(screen).findViewHolderForAdapterPosition(p);
            row[0] = h == null ? null : h.itemView;
            return row[0] != null;
        });
        return row[0];
    }

    static boolean shown(View v) {
        return v != null && v.isShown();
    }

    static boolean shown(View root, int id) {
        return shown(root.findViewById(id));
    }

    /** The texts of the visible text views under root, joined by '|' (hides Steps.texts). */
    static String texts(View root) {
        if (!root.isShown()) return "";
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** The order as the detail route answers it now. */
    static OrderDetailResponse detail(String orderId) {
        Map<String, Object> p = signed("HomeBuyerorderview");
        p.put("order_id", orderId);
        return ok(orders().orderDetail(p).blockingFirst());
    }
}

