/*
 * Exercises the buyer's order screens under Robolectric against one shop server, kept in a static
 * field so helpers can read and change its tables. Before each test a fresh login runs through
 * OrderSteps.login. The test then makes the order it needs through the app's own services (unpaid,
 * wallet-paid, shipped, finished, or under refund), opens the list or detail screen, clicks
 * through it, and checks both the views and the server's later answer. No payment app is present:
 * WeChat is observed through a proxy IWXAPI put into the detail screen, and Alipay through the
 * failure text the screen shows. Waits go through TestShop.waitFor, since screens load
 * asynchronously.
 */
package com.ixrolia.ecmall.jobs;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.goodsdetail.CommitOrderActivity;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.order.OrderActivity;
import com.ixrolia.ecmall.activity.order.OrderCommentActivity;
import com.ixrolia.ecmall.activity.order.OrderDetailActivity;
import com.ixrolia.ecmall.activity.refund.RefundListActivity;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

import static com.ixrolia.ecmall.jobs.OrderSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The order list, detail, cancel, delay, receipt, paying, comments, buying again, the service phone. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Kept for shippedOrder, finishedOrder and table, which reach into the server's state
     * directly.
     */
    private static ShopServer server;

    @BeforeClass
    public static void server() {
        server = TestShop.useServer();
    }

    /**
     * Before every test, OrderSteps.login resets process state (EventBus, click debouncer) and
     * then logs tester in.
     */
    @Before
    public void logIn() throws Exception {
        login();
    }

    @Test
    public void myOrdersByStatusFromTheMineTab() throws Exception {
        // unpaidOrder returns the id from the first row of page 1 with pagenum "1", which is the
        // order it just made.
        String id = unpaidOrder(SPEC, "wxpay_app");
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.btn_mine).performClick();
        // The mine tab's views appear only after the click has been handled, so the test waits for
        // tv_wait_pay to exist before clicking it.
        TestShop.waitFor(() -> index.findViewById(R.id.tv_wait_pay) != null);
        index.findViewById(R.id.tv_wait_pay).performClick();
        OrderActivity orders = TestShop.launch(TestShop.nextStarted(index));
        // Tapping tv_wait_pay is expected to open the order list on page 1.
        assertEquals(1, ((ViewPager) orders.findViewById(R.id.view_pager)).getCurrentItem());
        View row = row(orders, id);
        assertTrue(shown(row, R.id.txt_pay));
        assertTrue(shown(row, R.id.txt_cancel));
        assertTrue(texts(row).contains("进口冷萃咖啡"));
        // Every loaded row on this page, not only the new order, must have status "11".
        for (Object o : adapter(orders).getItems()) assertEquals("11", ((OrderModel) o).status);
    }

    @Test
    public void orderDetailFromTheList() throws Exception {
        String id = unpaidOrder(SPEC, "wxpay_app");
        OrderActivity orders = orderTab(0);
        // Tapping the goods area of a row starts the detail screen, with the order id under
        // "KEY_1".
        row(orders, id).findViewById(R.id.linear_goods).performClick();
        Intent intent = TestShop.nextStarted(orders);
        assertEquals(id, intent.getStringExtra("KEY_1"));
        OrderDetailActivity detail = TestShop.launch(intent);
        TestShop.waitFor(() -> "待付款".equals(text(detail, R.id.txt_order_state)));
        // order_sn is compared with the server's own detail answer, because the test never knows
        // the number in advance.
        assertEquals(detail(id).order_info.order_sn, text(detail, R.id.txt_order_sn));
        assertEquals("张三", text(detail, R.id.txt_name));
        assertEquals("微信支付", text(detail, R.id.txt_pay_way));
        assertTrue(shown(detail.findViewById(R.id.bnt_go_pay)));
        assertTrue(texts(detail.findViewById(R.id.linear_goods)).contains("进口冷萃咖啡"));
        assertTrue(texts(detail.findViewById(R.id.linear_log)).contains("买家下单"));
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        String id = unpaidOrder(SPEC, "wxpay_app");
        OrderActivity orders = orderTab(1);
        row(orders, id).findViewById(R.id.txt_cancel).performClick();
        // The cancelled order must leave the tab's list (position below 0), and the server must
        // report it as "已取消".
        TestShop.waitFor(() -> position(orders, id) < 0);
        assertEquals("已取消", detail(id).order_info.status_name);
    }

    @Test
    public void extendTheReceivingTime() throws Exception {
        // shippedOrder moves the payment time in the server's table back 60 s, so the order counts
        // as shipped without waiting.
        String id = shippedOrder(server);
        OrderActivity orders = orderTab(3);
        View delay = row(orders, id).findViewById(R.id.txt_delay);
        assertTrue(shown(delay));
        delay.performClick();
        // After the delay, the row stays in this tab and only its txt_delay button goes away.
        TestShop.waitFor(() -> position(orders, id) >= 0 && !shown(row(orders, id), R.id.txt_delay));
        // The newest log entry on the server must record the extension, with the remark "延长收货3天".
        assertEquals("延长收货3天", last(detail(id).order_detail.order_logs).remark);
    }

    @Test
    public void confirmReceiptFromTheList() throws Exception {
        String id = shippedOrder(server);
        OrderActivity orders = orderTab(3);
        row(orders, id).findViewById(R.id.txt_confirm).performClick();
        TestShop.waitFor(() -> position(orders, id) < 0);
        assertEquals("已完成", detail(id).order_info.status_name);
    }

    @Test
    public void confirmReceiptFromTheDetailOfAnOrderUnderRefund() throws Exception {
        String id = shippedOrder(server);
        // A refund of 5 is opened on the order's first goods item before the detail loads. This
        // checks that receipt can still be confirmed while a refund is open.
        applyRefund(id, "5");
        OrderDetailActivity detail = detailScreen(id);
        TestShop.waitFor(() -> shown(detail.findViewById(R.id.bnt_sure_received)));
        detail.findViewById(R.id.bnt_sure_received).performClick();
        TestShop.waitFor(() -> "已完成".equals(text(detail, R.id.txt_order_state)));
        assertFalse(shown(detail.findViewById(R.id.bnt_sure_received)));
        // Child counts that match one goods item and the server's log count show that the reload
        // after confirming did not append duplicate rows.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.linear_goods)).getChildCount());
        assertEquals(detail(id).order_detail.order_logs.size(), ((LinearLayout) detail.findViewById(R.id.linear_log)).getChildCount());
    }

    @Test
    public void rateAndCommentAFinishedOrder() throws Exception {
        String id = finishedOrder(server);
        OrderActivity orders = orderTab(4);
        row(orders, id).findViewById(R.id.txt_evaluate).performClick();
        Intent intent = TestShop.nextStarted(orders);
        assertEquals(id, intent.getStringExtra("KEY_1"));
        OrderCommentActivity comment = TestShop.launch(intent);
        LinearLayout rows = comment.findViewById(R.id.linear_comment);
        // One comment row per goods item is expected; the order has a single spec, so exactly one
        // row.
        TestShop.waitFor(() -> rows.getChildCount() == 1);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rating_bar_score)).setRating(4);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rating_bar_match)).setRating(5);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rating_bar_service)).setRating(4);
        ((RatingBar) rows.getChildAt(0).findViewById(R.id.rating_bar_speed)).setRating(3);
        ((EditText) rows.getChildAt(0).findViewById(R.id.edit_comment)).setText("很好喝");
        comment.findViewById(R.id.txt_submit).performClick();
        TestShop.waitFor(comment::isFinishing);
        assertEquals("1", detail(id).order_info.evaluation_status);
        // The newest row of the server's comments table is the one just sent.
        List<Map<String, Object>> comments = table(server, "comments");
        Map<String, Object> sent = comments.get(comments.size() - 1);
        // The score rating of 4 is not in this string. It checks that match 5, service 4 and speed
        // 3 arrive as evaluation_desc, evaluation_service and evaluation_speed.
        assertEquals("很好喝 5 4 3", sent.get("comment") + " " + sent.get("evaluation_desc") + " "
                + sent.get("evaluation_service") + " " + sent.get("evaluation_speed"));
        // The list behind the comment screen must swap txt_evaluate for txt_evaluate_commit on
        // that row.
        TestShop.waitFor(() -> shown(row(orders, id), R.id.txt_evaluate_commit) && !shown(row(orders, id), R.id.txt_evaluate));
    }


    @Test
    public void payAnUnpaidOrderWithWeChatFromTheDetail() throws Exception {
        String id = unpaidOrder(SPEC, "wxpay_app");
        OrderDetailActivity detail = detailScreen(id);
        // The proxy must be in place after the screen exists and before pay is tapped, since it
        // replaces the screen's api field.
        List<Object> handed = weChatOnThePhone(detail);
        detail.findViewById(R.id.bnt_go_pay).performClick();
        // The pay choice comes up as a popup, and Robolectric returns the most recent one.
        View pop = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("微信支付", ((TextView) pop.findViewById(R.id.tv_pay_way)).getText().toString());
        pop.findViewById(R.id.tv_pay).performClick();
        TestShop.waitFor(() -> handed.size() == 1);
        PayReq req = (PayReq) handed.get(0);
        // The expected prepayId is "wx" followed by the server's order_sn, so the request must
        // carry the order's own prepay data.
        assertEquals("wx" + detail(id).order_info.order_sn, req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);
        // Handing the request to WeChat pays nothing: the server still reports "待付款".
        assertEquals("待付款", detail(id).order_info.status_name);
    }

    @Test
    public void payAnUnpaidOrderWithAlipayFromTheDetail() throws Exception {
        String id = unpaidOrder(SPEC, "epayalipay");
        OrderDetailActivity detail = detailScreen(id);
        detail.findViewById(R.id.bnt_go_pay).performClick();
        View pop = Shadows.shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("支付宝支付", ((TextView) pop.findViewById(R.id.tv_pay_way)).getText().toString());
        pop.findViewById(R.id.tv_pay).performClick();
        // the cashier took the Alipay request, and the Alipay SDK (no Alipay here) answered "not paid"
        TestShop.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("支付失败"));
        // The order was made with "epayalipay", but after the cashier call the server reports
        // payment_code "alipay_app".
        assertEquals("alipay_app", detail(id).order_info.payment_code);
        assertEquals("待付款", detail(id).order_info.status_name);
    }

    @Test
    public void buyAGoodsItemAgainFromTheOrderDetail() throws Exception {
        String id = unpaidOrder(SPEC, "wxpay_app");
        OrderDetailActivity detail = detailScreen(id);
        LinearLayout goods = detail.findViewById(R.id.linear_goods);
        TestShop.waitFor(() -> goods.getChildCount() == 1);
        // Tapping a goods row opens the confirm screen for that spec again; the intent must carry
        // spec_id equal to SPEC.
        goods.getChildAt(0).performClick();
        Intent intent = TestShop.nextStarted(detail);
        assertEquals(SPEC, intent.getStringExtra("spec_id"));
        CommitOrderActivity commit = TestShop.launch(intent);
        TestShop.waitFor(() -> texts(commit.getWindow().getDecorView()).contains("进口冷萃咖啡"));
    }

    @Test
    public void phoneCustomerServiceFromTheOrderAndRefundLists() throws Exception {
        // CALL_PHONE is granted up front because the test expects a direct ACTION_CALL intent.
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderActivity orders = orderTab(0);
        tap(orders.findViewById(R.id.linear_message), "客服");
        Intent call = TestShop.nextStarted(orders);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Both the order list and the refund list must call the same number.
        assertEquals("tel:4000000000", call.getDataString());
        RefundListActivity refunds = Robolectric.buildActivity(RefundListActivity.class).setup().get();
        tap(refunds.findViewById(R.id.linear_message), "客服");
        call = TestShop.nextStarted(refunds);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        // Tapping the "返回" text must finish the refund list.
        tap(refunds.getWindow().getDecorView(), "返回");
        assertTrue(refunds.isFinishing());
    }

    @Test
    public void payingAnOrderNoLongerUnpaidShowsTheServersAnswer() throws Exception {
        String id = unpaidOrder(SPEC, "wxpay_app");
        OrderDetailActivity detail = detailScreen(id);
        List<Object> handed = weChatOnThePhone(detail);
        // The cancel goes straight to the server after the detail has loaded, so the screen still
        // shows the order as unpaid. Paying then meets the server's refusal.
        Map<String, Object> p = signed("HomeBuyerordercancel_order");
        p.put("order_id", id);
        ok(orders().cancelOrder(p).blockingFirst());
        detail.findViewById(R.id.bnt_go_pay).performClick();
        Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pay).performClick();
        TestShop.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("此订单不是代付款状态"));
        // The refused payment must never reach WeChat, so the proxy holds nothing.
        assertTrue(handed.isEmpty());
    }

    @Test
    public void withoutWeChatOnThePhoneNothingIsPaid() throws Exception {
        String id = unpaidOrder(SPEC, "wxpay_app");
        OrderDetailActivity detail = detailScreen(id);
        // No proxy is injected here, so the screen's own IWXAPI is used, and the screen is
        // expected to report that WeChat is missing.
        detail.findViewById(R.id.bnt_go_pay).performClick();
        Shadows.shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pay).performClick();
        TestShop.waitFor(() -> texts(detail.getWindow().getDecorView()).contains("您没有安装微信"));
        assertEquals("待付款", detail(id).order_info.status_name);
    }

    @Test
    public void anOrderIsRatedOnlyOnce() throws Exception {
        String id = finishedOrder(server);
        // Both screens load the same finished order, and both forms are shown before either
        // submits. The second submit is therefore made from a stale form.
        OrderCommentActivity first = TestShop.launch(new Intent(app(), OrderCommentActivity.class).putExtra("KEY_1", id));
        OrderCommentActivity second = TestShop.launch(new Intent(app(), OrderCommentActivity.class).putExtra("KEY_1", id));
        TestShop.waitFor(() -> ((LinearLayout) second.findViewById(R.id.linear_comment)).getChildCount() == 1
                && ((LinearLayout) first.findViewById(R.id.linear_comment)).getChildCount() == 1);
        first.findViewById(R.id.txt_submit).performClick();
        TestShop.waitFor(first::isFinishing);
        second.findViewById(R.id.txt_submit).performClick();
        // The server refuses the second rating, and its screen must stay open showing "此订单不能评价".
        TestShop.waitFor(() -> texts(second.getWindow().getDecorView()).contains("此订单不能评价"));
        assertFalse(second.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static OrderDetailActivity detailScreen(String id) throws Exception {
        // A non-empty order_sn text shows the detail answer has been bound, so callers can click
        // its buttons.
        OrderDetailActivity detail = TestShop.launch(new Intent(app(), OrderDetailActivity.class).putExtra("KEY_1", id));
        TestShop.waitFor(() -> text(detail, R.id.txt_order_sn).length() > 0);
        return detail;
    }

    /**
     * Test-only stand-in for the WeChat app on the phone: the screen's IWXAPI says WeChat is
     * installed and keeps the requests the app hands to it.
     */
    private static List<Object> weChatOnThePhone(Activity screen) throws Exception {
        final List<Object> handed = new ArrayList<>();
        // Any interface method returning boolean answers true and any returning int answers 0; all
        // others return null. Each sendReq argument is kept in handed, in call order.
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, m, args) -> {
            if (m.getName().equals("sendReq")) handed.add(args[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? (Object) 0 : null;
        });
        // getDeclaredField only sees fields declared on the screen's own class, not inherited
        // ones. setAccessible allows a private field to be replaced.
        Field field = screen.getClass().getDeclaredField("api");
        field.setAccessible(true);
        field.set(screen, api);
        return handed;
    }

    private static OrderActivity orderTab(int tab) throws Exception {
        Intent intent = new Intent(app(), OrderActivity.class);
        // Tab 0 adds no extra and leaves the screen on its default page. A positive tab goes under
        // "KEY_1" as an int.
        if (tab > 0) intent.putExtra("KEY_1", tab);
        return TestShop.launch(intent);
    }

    private static <T> T last(java.util.List<T> list) {
        // Throws IndexOutOfBoundsException on an empty list.
        return list.get(list.size() - 1);
    }
}
