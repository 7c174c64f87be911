/*
 * Robolectric journeys through the goods detail screen and the buy flow behind it, run against the
 * shop server: details and comments, favouriting and wishing, sharing to WeChat, chatting with the
 * store, picking specs, confirming an order with an address, and paying by WeChat or Alipay, plus
 * the refusals. The helpers build on each other: goods opens a loaded detail page, buyDialog picks
 * spec chips in the buy dialog, buyNow checks the chosen spec and total and opens the order
 * confirmation, and chooseAddress and pay drive that confirmation. newestOrder and consignee then
 * read back from the server what the order recorded.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.goodsdetail.CommitOrderActivity;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.mine.SelectAddressActivity;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.model.interested.InterestedGoodsResponse;
import com.ixrolia.ecmall.model.interested.WishMode;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.goods.GoodsService;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

import static com.ixrolia.ecmall.jobs.GoodsDetailSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJobsTest {

    /**
     * Kept so the chat test can create a fresh user on the same server.
     */
    private static ShopServer server;

    @BeforeClass
    public static void server() {
        server = TestShop.useServer();
    }

    @After
    public void close() {
        closeAll();
    }

    private static GoodsDetailActivity goods(String id) throws Exception {
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new Intent().putExtra("goods_id", id));
        // "件" appears once the sales count has loaded (e.g. "12件"), which marks the page as
        // filled.
        TestShop.waitFor(() -> screen(a).contains("件"));
        return a;
    }

    private static GoodsService service() {
        return ApiService.createGoodsService();
    }

    private static boolean isFavourite(String goodsId) {
        Map<String, String> p = signed("HomeUserfavorite_goods_list");
        InterestedGoodsResponse r = ok(service().interestedGoodsList(p).blockingFirst());
        // A null goods_list counts as not favourited.
        for (int i = 0; r.goods_list != null && i < r.goods_list.size(); i++) {
            if (goodsId.equals(r.goods_list.get(i).goods_id)) return true;
        }
        return false;
    }

    /**
     * Returns the stored wish price for the goods, or null when it has no wish; tests use null to
     * prove a wish was removed.
     */
    private static String wishPrice(String goodsId) {
        Map<String, String> p = signed("HomeWishindes");
        WishMode r = ok(service().wishList(p).blockingFirst());
        for (int i = 0; r.wish != null && i < r.wish.size(); i++) {
            if (goodsId.equals(r.wish.get(i).goods_id)) return r.wish.get(i).wish_price;
        }
        return null;
    }

    @Test
    public void goodsDetailShowsNamePriceTaxSalesAddressImagesAndSpecs() throws Exception {
        GoodsDetailActivity a = goods("1");
        assertEquals("纯棉短袖T恤", text(a, R.id.tv_goods_name));
        assertEquals("¥59.00", text(a, R.id.tv_goods_price));
        assertEquals("¥0.00", text(a, R.id.tv_tax_fee));
        assertEquals("12件", text(a, R.id.tv_sale_num));
        assertEquals("上海", text(a, R.id.tv_address));
        // The detail page for goods 1 must show two entries in the radio group and two banner
        // images.
        assertEquals(2, ((RadioGroup) a.findViewById(R.id.radio_group)).getChildCount());
        assertEquals(2, ((ViewPager) a.findViewById(R.id.banner_pager)).getAdapter().getCount());
    }

    @Test
    public void commentsTabListsTheGoodsComments() throws Exception {
        GoodsDetailActivity a = goods("1");
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The comments tab is page index 2; waiting for one comment ensures the list has loaded
        // before reading the screen.
        TestShop.waitFor(() -> screen(a).contains("颜色和图片一致。"));
        String s = screen(a);
        assertTrue(s, s.contains("面料舒服，尺码标准。") && s.contains("buddy") && s.contains("2026-02-03 12:00:00"));
    }

    @Test
    public void heartAddsTheGoodsToFavourites() throws Exception {
        login("tester", "test123");
        // Removing goods 2 first makes the add observable.
        Map<String, String> p = signed("HomeUserfavorite_goods_del");
        p.put("item_id", "2");
        ok(service().uninterestedGoods(p).blockingFirst());
        GoodsDetailActivity a = goods("2");
        click(a.findViewById(R.id.cb_like));
        // The heart opens a popup; tv_add_like is its favourite option.
        click(popup().getContentView().findViewById(R.id.tv_add_like));
        TestShop.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(isFavourite("2"));
    }

    @Test
    public void heartAddsAWishWithItsPriceAndATapWhenWishedCancelsIt() throws Exception {
        login("tester", "test123");
        GoodsDetailActivity a = goods("3");
        click(a.findViewById(R.id.cb_like));
        View pop = popup().getContentView();
        click(pop.findViewById(R.id.tv_sure));
        // An empty price is refused at once by a toast, with no wait needed.
        assertEquals("请输入期望的价格", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.et_wish_price)).setText("1999");
        click(pop.findViewById(R.id.tv_sure));
        TestShop.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the price as the string typed.
        assertEquals("1999", wishPrice("3"));

        // Tapping the heart while the goods is wished removes the wish instead of reopening the
        // popup.
        click(a.findViewById(R.id.cb_like));
        TestShop.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, wishPrice("3"));
    }

    @Test
    public void shareHandsTheGoodsShareTextToWeChat() throws Exception {
        // WeChat must be installed before the share tap, or the hint test's path is taken.
        installWeChat();
        GoodsDetailActivity a = goods("4");
        click(a.findViewById(R.id.iv_share));
        Intent sent = shadowOf(a).getNextStartedActivity();
        // The share goes out as an activity start aimed at the WeChat package, with the goods name
        // in its extras.
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertTrue(String.valueOf(sent.getExtras()), String.valueOf(sent.getExtras()).contains("蓝牙耳机"));
    }

    @Test
    public void serviceOpensTheChatWithTheGoodsStore() throws Exception {
        // A brand-new user has no chat history, which the empty-text check relies on.
        login(AccountSteps.newUser(server, "chat123"), "chat123");
        GoodsDetailActivity a = goods("3");
        click(a.findViewById(R.id.tv_service));
        Activity chat = open(shadowOf(a).getNextStartedActivity());
        assertTrue(chat instanceof PrivyMessageDetailActivity);
        assertEquals("远山数码", text(chat, R.id.txt_heading));
        // a new user's chat is empty until the first message, which then shows
        waitForText(chat, "暂无数据");
        EditText edit = (EditText) chat.findViewById(R.id.edit_content);
        edit.setText("有现货吗？");
        // An Enter key-up event is what sends the typed message.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitForText(chat, "有现货吗？");
    }

    /**
     * Set by buyDialog so buyNow can read the intent the detail screen starts from the dialog.
     */
    private static GoodsDetailActivity buying;

    /** Opens the buy dialog of the goods and taps the chips of choice, one per spec row. */
    private static View buyDialog(String goodsId, String... choice) throws Exception {
        GoodsDetailActivity a = goods(goodsId);
        buying = a;
        click(a.findViewById(R.id.iv_buy));
        // The buy dialog fragment is added asynchronously, so its tag is polled before the dialog
        // view is read.
        TestShop.waitFor(() -> a.getFragmentManager().findFragmentByTag("buy_goods") != null);
        View dialog = ((DialogFragment) a.getFragmentManager().findFragmentByTag("buy_goods")).getDialog().getWindow().getDecorView();
        RecyclerView rows = dialog.findViewById(R.id.rv_spec);
        // choice[i] is picked in spec row i, so callers must list choices in row order; each
        // choice text must exist among that row's chips.
        for (int i = 0; i < choice.length; i++) {
            RecyclerView chips = row(rows, i).findViewById(R.id.des);
            click(row(chips, rowWith(chips, choice[i])));
        }
        return dialog;
    }

    /** Buys goods 1 in white / L / Shanghai: the order confirmation, loaded. */
    private static CommitOrderActivity buyNow() throws Exception {
        View dialog = buyDialog("1", "白色", "L", "上海");
        // The summary joins the chosen values with "-".
        assertTrue(texts(dialog), texts(dialog).contains("已选：白色-L-上海"));
        click(dialog.findViewById(R.id.iv_buy));
        Intent next = shadowOf(buying).getNextStartedActivity();
        // 1002 is the spec id the dialog passes for white, L and Shanghai.
        assertEquals("1002", next.getStringExtra("spec_id"));
        CommitOrderActivity order = open(next);
        // The total ¥69.00 differs from the ¥59.00 unit price, and waiting for it ensures the
        // confirmation has loaded.
        TestShop.waitFor(() -> text(order, R.id.tv_amount).equals("合计:￥69.00"));
        return order;
    }

    private static void addAddress(String consignee) {
        Map<String, Object> p = signed("HomeUseraddress_add");
        p.put("consignee", consignee);
        p.put("region_id", "11");
        p.put("region_name", "上海市 浦东新区");
        p.put("address", "张江路 8 号");
        p.put("phone_mob", "13900000009");
        ok(ApiService.createUserService().addressAdd(p).blockingFirst());
    }

    /** Taps the address row, picks the consignee's address and hands the result back. */
    private static void chooseAddress(CommitOrderActivity order, String consignee) throws Exception {
        click(order.findViewById(R.id.rl_address));
        // The picker is started for a result; the plain started queue is drained too so later
        // nextStarted calls on the order screen return the payment start instead.
        Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
        shadowOf(order).getNextStartedActivity();
        SelectAddressActivity select = open(pick);
        RecyclerView list = select.findViewById(R.id.recycler_view);
        TestShop.waitFor(() -> rowWith(list, consignee) >= 0);
        click(row(list, rowWith(list, consignee)));
        // Picking a row finishes the picker at once.
        assertTrue(select.isFinishing());
        // Robolectric does not deliver results by itself, so the picker's code and data are handed
        // to the order screen here.
        shadowOf(order).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
    }

    /** Chooses the pay way in its popup, then taps pay and confirms in the pay popup. */
    private static void pay(CommitOrderActivity order, int way) {
        // The pay way must be chosen in its popup before pay is tapped, since the second popup
        // comes from the pay button.
        click(order.findViewById(R.id.rl_pay_way));
        click(popup().getContentView().findViewById(way));
        click(order.findViewById(R.id.iv_pay));
        click(popup().getContentView().findViewById(R.id.tv_pay));
    }

    /** The user's newest order, as the order list route answers it, or an empty one. */
    private static OrderModel newestOrder() {
        Map<String, Object> q = signed("HomeBuyerorderget_list");
        q.put("page", "1");
        q.put("pagenum", "1");
        List<OrderModel> orders = ok(ApiService.createOrderService().orders(q).blockingFirst()).order_list;
        // An empty model keeps order_id null when there are no orders, so callers can compare ids
        // without a null check on the model.
        return orders == null || orders.isEmpty() ? new OrderModel() : orders.get(0);
    }

    private static boolean inAlipaySdk() {
        // Scans every live thread's stack for a PayTask frame, which shows the Alipay call is
        // still in progress.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) if (frame.getClassName().equals(PayTask.class.getName())) return true;
        }
        return false;
    }

    private static String consignee(OrderModel o) {
        Map<String, Object> p = signed("HomeBuyerorderview");
        p.put("order_id", o.order_id);
        // The consignee comes from the order detail's order_extm.
        return ok(ApiService.createOrderService().orderDetail(p).blockingFirst()).order_detail.order_extm.consignee;
    }

    @Test
    public void buyNowWithASpecOpensTheOrderConfirmation() throws Exception {
        login("tester", "test123");
        CommitOrderActivity order = buyNow();
        assertEquals("纯棉短袖T恤", text(order, R.id.txt_goods_name));
        assertEquals("颜色:白色 尺码:L 发货地:上海", text(order, R.id.txt_goods_color));
        assertEquals("￥59.00", text(order, R.id.tv_old_price));
        assertEquals("晨光服饰旗舰店", text(order, R.id.tv_store_name));
        // Tester's existing default address has consignee 张三.
        assertEquals("张三", text(order, R.id.tv_user_name));
    }

    @Test
    public void theChosenAddressShowsOnTheOrderConfirmation() throws Exception {
        login("tester", "test123");
        addAddress("李四");
        CommitOrderActivity order = buyNow();
        chooseAddress(order, "李四");
        assertEquals("李四", text(order, R.id.tv_user_name));
        assertEquals("13900000009", text(order, R.id.tv_user_phone));
        // Region name and street are joined without a separator: "上海市 浦东新区" + "张江路 8 号".
        assertEquals("上海市 浦东新区张江路 8 号", text(order, R.id.tv_user_address));
    }

    @Test
    public void weChatPayHandsThePayRequestOfTheNewOrderToWeChatAndTheOrderStaysUnpaid() throws Exception {
        login("tester", "test123");
        installWeChat();
        CommitOrderActivity order = buyNow();
        pay(order, R.id.ll_wx);
        Intent toWeChat = TestShop.nextStarted(order);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(toWeChat.getExtras());
        assertEquals("Sign=WXPay", req.packageValue);
        OrderModel created = newestOrder();
        // The prepay id is "wx" followed by the new order's serial number, e.g. order_sn 123 gives
        // "wx123".
        assertEquals("wx" + created.order_sn, req.prepayId);
        assertEquals("wxpay_app", created.payment_code);
        // The order keeps status "11" because nothing ever confirms payment.
        assertEquals("11", created.status);
    }

    @Test
    public void alipayGetsTheNewOrdersPaymentAndTheOrderStaysUnpaid() throws Exception {
        login("tester", "test123");
        addAddress("王五");
        CommitOrderActivity order = buyNow();
        chooseAddress(order, "王五");
        // Recorded so the wait below can detect the order created by this payment.
        String before = newestOrder().order_id;
        pay(order, R.id.ll_zfb);
        // newestOrder is called twice per poll; the id must be present and differ from the one
        // seen before paying.
        TestShop.waitFor(() -> newestOrder().order_id != null && !newestOrder().order_id.equals(before));
        // the app runs Alipay's PayTask.payV2 on a thread of its own; it either still works or has answered "支付失败"
        TestShop.waitFor(() -> inAlipaySdk() || screen(order).contains("支付失败"));
        // Whichever branch happened, the confirmation screen must still be open.
        assertFalse(order.isFinishing());
        OrderModel created = newestOrder();
        assertEquals("alipay_app", created.payment_code);
        assertEquals("11", created.status);
        assertEquals("王五", consignee(created));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void buyingWhileLoggedOutOpensTheLoginScreen() throws Exception {
        GoodsDetailActivity a = goods("1");
        click(a.findViewById(R.id.iv_buy));
        // Without login the buy tap must divert to the login screen instead of opening the dialog.
        assertEquals(RockyLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSpecCombinationThatIsNotSoldCannotBeBought() throws Exception {
        login("tester", "test123");
        View dialog = buyDialog("3", "银色", "128G", "北京");
        assertTrue(texts(dialog), texts(dialog).contains("当前规格无货！"));
        // An unsold combination disables the buy button and shows the out-of-stock text.
        assertFalse(dialog.findViewById(R.id.iv_buy).isEnabled());
        click(dialog.findViewById(R.id.iv_buy));
        // The refusal toast must still appear when the disabled button receives the click.
        assertEquals("请选择完整的规格", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payingWithoutAnAddressOrWithoutWeChatIsRefusedAndCreatesNoOrder() throws Exception {
        login("buddy", "buddy123");
        CommitOrderActivity order = buyNow();
        // Buddy has no address, so the consignee name is empty and Alipay is refused with the
        // add-address message.
        assertEquals("", text(order, R.id.tv_user_name));
        pay(order, R.id.ll_zfb);
        TestShop.waitFor(() -> screen(order).contains("请添加地址"));

        login("tester", "test123");
        // Captured so the later check can prove the refused WeChat payment created no order.
        String before = newestOrder().order_id;
        CommitOrderActivity again = buyNow();
        pay(again, R.id.ll_wx);
        // This test never installs WeChat, so WeChat pay is refused.
        TestShop.waitFor(() -> screen(again).contains("您没有安装微信"));
        assertEquals(before, newestOrder().order_id);
    }

    @Test
    public void sharingWithoutWeChatShowsAHintAndSendsNothing() throws Exception {
        GoodsDetailActivity a = goods("4");
        click(a.findViewById(R.id.iv_share));
        TestShop.waitFor(() -> screen(a).contains("您手机尚未安装微信"));
        // Without WeChat the share tap must start no activity at all.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
