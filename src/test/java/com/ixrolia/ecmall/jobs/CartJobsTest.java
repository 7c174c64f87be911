/*
 * Robolectric tests drive the legacy goods page, cart, multi-store order preview and payment
 * screens against the test server, each logged in first and closed afterwards. Tests set up server
 * state through LegacySteps and ApiService, such as cart contents, an address or submitted orders,
 * and then act on a screen's views. They check the UI text and also read the server back through
 * cartStores, order, orderCount and favourite. Shipping and coupon pickers are started for a
 * result. The test opens the started intent itself, taps a row, waits for the picker to finish and
 * then hands its result to the preview with returnResult. weChatInstalled and installWeChat make
 * the WeChat package present so that share and pay reach it.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.cart.BaseShoppingCartFragment;
import com.ixrolia.ecmall.activity.cart.ShoppingCartActivity;
import com.ixrolia.ecmall.activity.coupon.ReceiveCouponActivity;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.order.FillInOrderActivity;
import com.ixrolia.ecmall.activity.order.OrderDetailActivity;
import com.ixrolia.ecmall.activity.payment.PaymentActivity;
import com.ixrolia.ecmall.activity.payment.WalletPaymentActivity;
import com.ixrolia.ecmall.activity.shipping.ShippingActivity;
import com.ixrolia.ecmall.model.cart.CartGoodsModel;
import com.ixrolia.ecmall.model.cart.CartModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.network.ApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.ixrolia.ecmall.jobs.LegacySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy goods page, the cart and the multi-store checkout and payment. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.useServer();
    }

    @Before
    public void logIn() {
        // Every test starts logged in; the guest tests blank token or userId themselves.
        login();
    }

    @After
    public void close() {
        closeAll();
    }

    // ---------------------------------------------------------------- goods page

    @Test
    public void goodsPageShowsGoodsStoreAndComments() throws Exception {
        GoodsInfoActivity page = open(GoodsInfoActivity.class, "KEY_1", "1");
        waitForText(page, "纯棉短袖T恤");
        assertEquals("晨光服饰旗舰店", text(page, R.id.txt_store_name));
        assertEquals("021-50000001", text(page, R.id.txt_store_telephone));
        ((android.support.v4.view.ViewPager) page.findViewById(R.id.view_pager)).setCurrentItem(2);
        TestShop.waitFor(() -> comments(page) != null);
        waitForRow(list(comments(page).getView(), R.id.recycler_view), "面料舒服，尺码标准。");

        // The view-store link opens the goods' store page, which storePage checks with a goods
        // name of that store and one of another store.
        click(page, R.id.txt_view_store);
        storePage(TestShop.nextStarted(page), "纯棉短袖T恤", "进口冷萃咖啡");
    }

    @Test
    public void addToCartWithTheChosenSpecAndQuantity() throws Exception {
        cart();
        GoodsInfoActivity page = open(GoodsInfoActivity.class, "KEY_1", "1");
        waitForText(page, "纯棉短袖T恤");
        click(page, R.id.txt_add_to_cart);
        // The spec dialog is found by the fragment tag "Spec"; its view exists only after it is
        // shown, hence the second wait.
        TestShop.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("Spec") != null);
        DialogFragment spec = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("Spec");
        TestShop.waitFor(() -> spec.getView() != null);
        // a cleared count starts again from 0
        ((TextView) spec.getView().findViewById(R.id.edit_number)).setText("");
        click(spec.getView().findViewById(R.id.image_plus));
        click(spec.getView().findViewById(R.id.image_plus));
        click(spec.getView().findViewById(R.id.txt_confirm));
        waitForText(page, "已加入购物车");
        // With an empty cart set up first, the only item is the one just added: spec 1001, with
        // quantity 0 + 1 + 1 = 2.
        CartGoodsModel item = cartStores().get(0).items.get(0);
        assertEquals("1001", item.spec_id);
        assertEquals("2", item.quantity);
    }

    @Test
    public void favouriteGoodsFromTheGoodsPage() throws Exception {
        GoodsInfoActivity page = open(GoodsInfoActivity.class, "KEY_1", "2");
        // Read before the tap so that the check holds whichever favourite state goods 2 had.
        boolean before = favourite("2");
        click(page, R.id.txt_follow);
        waitForText(page, "已关注该商品");
        assertEquals(!before, favourite("2"));
    }

    @Test
    public void shareGoodsHandsTheLinkToWeChat() throws Exception {
        weChatInstalled();
        GoodsInfoActivity page = open(GoodsInfoActivity.class, "KEY_1", "1");
        click(page, R.id.image_more);
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(R.id.linear_share));
        Intent toWeChat = shadowOf(page).getNextStartedActivity();
        assertNotNull(toWeChat);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
    }

    @Test
    public void guestAddingToCartIsSentToLogin() throws Exception {
        // Blanking both token and userId makes the page treat the user as a guest, so add-to-cart
        // goes straight to login.
        com.ixrolia.ecmall.util.SPUtils.putString(app(), "token", "");
        com.ixrolia.ecmall.util.SPUtils.putString(app(), "userId", "");
        GoodsInfoActivity page = open(GoodsInfoActivity.class, "KEY_1", "1");
        waitForText(page, "纯棉短袖T恤");
        click(page, R.id.txt_add_to_cart);
        assertEquals(RockyLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- cart

    @Test
    public void cartShowsStoresGoodsAndTotal() throws Exception {
        // The arguments are pairs of spec and quantity: two T-shirts and one nut box, 3 pieces in
        // all.
        cart("1001", "2", "5001", "1");
        ShoppingCartActivity screen = open(ShoppingCartActivity.class);
        waitForText(screen, "坚果礼盒");
        String all = screen(screen);
        assertTrue(all, all.contains("晨光服饰旗舰店") && all.contains("青禾食品") && all.contains("纯棉短袖T恤"));
        // textOutside skips the rows' own txt_price and reads the bottom bar; 206 = 2 × 59 for the
        // T-shirts + 88 for the nut box, going by the preview tests below.
        assertEquals("¥206.0", textOutside(screen, R.id.txt_price, R.id.recycler_view));
        assertEquals("总数: 3", textOutside(screen, R.id.txt_quantity, R.id.recycler_view));
        waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "猜你喜欢");
        click(waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "青禾食品"));
        storePage(TestShop.nextStarted(screen), "坚果礼盒", "纯棉短袖T恤");

        // a guest: the login row, then the recommendations
        com.ixrolia.ecmall.util.SPUtils.putString(app(), "userId", "");
        ShoppingCartActivity guest = open(ShoppingCartActivity.class);
        click(waitForRow(list(guest.getWindow().getDecorView(), R.id.recycler_view), "登录后查看购物车").findViewById(R.id.txt_login));
        assertEquals(RockyLoginActivity.class.getName(), TestShop.nextStarted(guest).getComponent().getClassName());
        waitForRow(list(guest.getWindow().getDecorView(), R.id.recycler_view), "猜你喜欢");
        // pulling to refresh shows the same rows once
        RecyclerView rows = list(guest.getWindow().getDecorView(), R.id.recycler_view);
        // An unchanged count after onRefresh shows the refresh replaced the rows rather than
        // appending a second copy.
        int shown = rows.getAdapter().getItemCount();
        HomeSteps.fragment(guest.getSupportFragmentManager(), BaseShoppingCartFragment.class).onRefresh();
        TestShop.waitFor(() -> rows.getAdapter().getItemCount() == shown);
        click(waitForRow(list(guest.getWindow().getDecorView(), R.id.recycler_view), "智能手机 X1"));
        assertEquals("3", TestShop.nextStarted(guest).getStringExtra("KEY_1"));
    }

    @Test
    public void plusRaisesTheQuantityOnTheServer() throws Exception {
        cart("1001", "1");
        ShoppingCartActivity screen = open(ShoppingCartActivity.class);
        View row = waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "纯棉短袖T恤");
        click(row.findViewById(R.id.image_plus));
        // The row's quantity changes to 2 only after the server has taken the update; the subtotal
        // is then checked against the server's value through price_format.
        TestShop.waitFor(() -> "2".equals(text(waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "纯棉短袖T恤"), R.id.txt_quantity)));
        CartGoodsModel item = cartStores().get(0).items.get(0);
        assertEquals("2", item.quantity);
        View updated = waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "纯棉短袖T恤");
        assertEquals(String.format(screen.getString(R.string.price_format), item.subtotal), text(updated, R.id.txt_price));
    }

    @Test
    public void deleteRemovesTheItemAfterConfirming() throws Exception {
        cart("1001", "1", "5001", "1");
        ShoppingCartActivity screen = open(ShoppingCartActivity.class);
        RecyclerView rows = list(screen.getWindow().getDecorView(), R.id.recycler_view);
        View row = waitForRow(rows, "坚果礼盒");
        click(row.findViewById(R.id.txt_delete));
        TestShop.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // The delete asks in a dialog; only 确定 removes the item.
        tapInLatestDialog("确定");
        // gone from the cart rows (the ones with 删除); it may still be among 猜你喜欢
        TestShop.waitFor(() -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (row(rows, i).findViewById(R.id.txt_delete) != null && texts(row(rows, i)).contains("坚果礼盒")) return false;
            }
            return true;
        });
        assertTrue(screen(screen).contains("纯棉短袖T恤"));
        List<CartModel> left = cartStores();
        // Only the T-shirt's store is left, with spec 1001.
        assertEquals(1, left.size());
        assertEquals("1001", left.get(0).items.get(0).spec_id);
    }

    @Test
    public void settlingWithNothingCheckedAsksToChooseGoods() throws Exception {
        cart("1001", "1");
        ShoppingCartActivity screen = open(ShoppingCartActivity.class);
        View row = waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "纯棉短袖T恤");
        // The loaded row is checked, so this one tap leaves nothing checked and settlement starts
        // no activity.
        click(row.findViewById(R.id.check_box));
        click(screen, R.id.txt_settlement);
        waitForText(screen, "请选择商品");
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- checkout

    @Test
    public void settlementOpensTheOrderPreviewOfTheCheckedItems() throws Exception {
        cart("1001", "2", "5001", "1");
        ShoppingCartActivity screen = open(ShoppingCartActivity.class);
        waitForText(screen, "坚果礼盒");
        click(screen, R.id.txt_settlement);
        Intent next = TestShop.nextStarted(screen);
        // KEY_1 is the comma-joined rec_ids of the whole cart, since every row is checked.
        assertEquals(recIds(), next.getStringExtra("KEY_1"));
        FillInOrderActivity fill = open(next);
        // The preview uses a full-width ￥ and two decimals, unlike the cart's ¥206.0.
        TestShop.waitFor(() -> "￥206.00".equals(total(fill)));
        assertEquals("张三    13800000001", text(fill, R.id.txt_name_phone));
        assertEquals("世纪大道 100 号", text(fill, R.id.txt_address));
        String all = screen(fill);
        assertTrue(all, all.contains("纯棉短袖T恤") && all.contains("坚果礼盒") && all.contains("账户余额"));
    }

    @Test
    public void chosenShippingIsAddedToTheTotal() throws Exception {
        cart("1001", "1");
        FillInOrderActivity fill = preview();
        // No shipping is chosen at first. EMS is picked in store 501's block, and ￥79.00 is the
        // ￥59.00 T-shirt plus ￥20.00 shipping.
        assertEquals("", text(fill, R.id.txt_shipping));
        assertEquals("501", chooseShipping(fill, fill.findViewById(R.id.txt_shipping), "EMS"));
        assertEquals("EMS", text(fill, R.id.txt_shipping));
        assertEquals("￥79.00", total(fill));
    }

    @Test
    public void chosenCouponIsTakenOffTheTotal() throws Exception {
        cart("1001", "2");
        FillInOrderActivity fill = preview();
        assertEquals("", text(fill, R.id.txt_coupon));
        chooseCoupon(fill);
        assertEquals("满100减10", text(fill, R.id.txt_coupon));
        // Two T-shirts at ￥59.00 make ￥118.00, which meets the 100 minimum, and the coupon takes
        // 10 off: ￥108.00.
        assertEquals("￥108.00", total(fill));
    }

    @Test
    public void couponBelowItsMinimumIsRefused() throws Exception {
        cart("1001", "1");
        FillInOrderActivity fill = preview();
        chooseCoupon(fill);
        waitForText(fill, "未达到使用条件");
        // One T-shirt, ￥59.00, is below the 100 minimum, so the coupon is refused and the total
        // does not change.
        assertTrue(!"满100减10".equals(text(fill, R.id.txt_coupon)));
        assertEquals("￥59.00", total(fill));
    }

    @Test
    public void pointsOffsetPartOfTheTotal() throws Exception {
        // a new member: the 100 points given at sign-up, and an address
        login(AccountSteps.newUser(TestShop.useServer(), "points1"), "points1");
        // signed builds the request parameters for the named API; ok unwraps the reply and fails
        // the test when the call did not succeed.
        Map<String, Object> address = signed("HomeUseraddress_add");
        address.put("consignee", "李雷");
        address.put("region_id", "11");
        address.put("address", "张江路 8 号");
        address.put("phone_mob", "13900000009");
        ok(ApiService.createUserService().addressAdd(address).blockingFirst());
        cart("1001", "1");
        FillInOrderActivity fill = preview();
        chooseShipping(fill, fill.findViewById(R.id.txt_shipping), "快递");
        View points = (View) fill.findViewById(R.id.txt_integral_explain).getParent();
        while (((View) points.getParent()).getId() != R.id.linear_goods) points = (View) points.getParent();
        click(points.findViewById(R.id.check_box));
        // the 100 points held of the T-shirt's 500, at the seller's rate 0.01
        assertEquals("￥68.00", total(fill));
        click(points.findViewById(R.id.check_box));
        assertEquals("￥69.00", total(fill));
        // A third tap checks the points again, so the submitted order charges 68.00.
        click(points.findViewById(R.id.check_box));
        click(fill, R.id.txt_settlement);
        assertEquals("68.00", order(TestShop.nextStarted(fill).getStringExtra("KEY_1")).order_amount);
    }

    @Test
    public void submitMakesOneUnpaidOrderPerStoreAndOpensPayment() throws Exception {
        cart("1001", "1", "6001", "1");
        FillInOrderActivity fill = preview();
        chooseShipping(fill, fill.findViewById(R.id.txt_shipping), "快递");
        // no shipping chosen for the second store: refused, and no order of the two is made
        int orders = orderCount();
        click(fill, R.id.txt_settlement);
        waitForText(fill, "配送方式为空");
        assertEquals(orders, orderCount());
        LinearLayout goods = (LinearLayout) fill.findViewById(R.id.linear_goods);
        // The last child of linear_goods is the second store's block, the one still without
        // shipping.
        chooseShipping(fill, goods.getChildAt(goods.getChildCount() - 1).findViewById(R.id.txt_shipping), "快递");
        click(fill, R.id.txt_settlement);
        Intent pay = TestShop.nextStarted(fill);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // the total shown (goods, the coffee's tax, shipping) is what the orders charge
        assertEquals("￥104.50", pay.getStringExtra("KEY_2"));
        String[] ids = pay.getStringExtra("KEY_1").split(",");
        assertEquals(2, ids.length);
        double charged = 0;
        for (String id : ids) {
            // Status "11" is what the payment tests expect to remain until the wallet pays and it
            // becomes "20".
            assertEquals("11", order(id).status);
            charged += Double.parseDouble(order(id).order_amount);
        }
        assertEquals(104.50, charged, 0.001);
        assertTrue(cartStores().isEmpty());
        TestShop.waitFor(fill::isFinishing);
    }

    // ---------------------------------------------------------------- payment

    @Test
    public void weChatPayHandsThePrepayRequestToWeChat() throws Exception {
        installWeChat();
        String ids = submitted("6001", "1");
        PaymentActivity pay = open(PaymentActivity.class, "KEY_1", ids, "KEY_2", "￥35.50");
        assertEquals("￥35.50", text(pay, R.id.txt_price));
        click(pay, R.id.txt_we_chat);
        // Choosing WeChat records the payment name on the order before the prepay request goes to
        // the SDK.
        TestShop.waitFor(() -> "wxpay_app".equals(order(ids).payment_name));
        // the prepay reply went to the WeChat SDK (api.sendReq); nothing marks the order paid
        assertEquals("Sign=WXPay", TestShop.nextStarted(pay).getStringExtra("_wxapi_payreq_packagevalue"));
        assertEquals("11", order(ids).status);
    }

    @Test
    public void aliPayAsksForTheAlipayRequestAndLeavesTheOrderUnpaid() throws Exception {
        String ids = submitted("6001", "1");
        PaymentActivity pay = open(PaymentActivity.class, "KEY_1", ids, "KEY_2", "￥35.50");
        click(pay, R.id.txt_ali_pay);
        TestShop.waitFor(() -> "alipay_app".equals(order(ids).payment_name));
        assertEquals("11", order(ids).status);
    }

    @Test
    public void walletPaysTheOrderAndOpensItsDetail() throws Exception {
        String ids = submitted("6001", "1");
        PaymentActivity pay = open(PaymentActivity.class, "KEY_1", ids, "KEY_2", "￥35.50");
        click(pay, R.id.txt_wallet);
        WalletPaymentActivity wallet = open(TestShop.nextStarted(pay));
        waitForText(wallet, "¥35.50");
        ((EditText) wallet.findViewById(R.id.edit_password)).setText("123456");
        click(wallet, R.id.txt_submit);
        TestShop.waitFor(wallet::isFinishing);
        // The order detail is started by the payment screen, not by the wallet screen, and keeps
        // the order ids.
        Intent detail = TestShop.nextStarted(pay);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ids, detail.getStringExtra("KEY_1"));
        assertEquals("20", order(ids).status);
    }

    @Test
    public void walletPayRefusesAnEmptyOrWrongPassword() throws Exception {
        String ids = submitted("6001", "1");
        WalletPaymentActivity wallet = open(WalletPaymentActivity.class, "KEY_1", ids, "KEY_2", "￥35.50");
        waitForText(wallet, "¥35.50");
        click(wallet, R.id.txt_submit);
        // An empty password is refused before any call; a wrong one is refused by the server, and
        // the order keeps status "11".
        waitForText(wallet, "请输入支付密码");
        ((EditText) wallet.findViewById(R.id.edit_password)).setText("000000");
        click(wallet, R.id.txt_submit);
        waitForText(wallet, "支付密码错误");
        assertEquals("11", order(ids).status);
    }

    // ---------------------------------------------------------------- steps

    /** The order total at the bottom of the order preview. */
    private static String total(FillInOrderActivity fill) {
        // Each store block in linear_goods has its own txt_price, so the total is the one outside
        // it.
        return textOutside(fill, R.id.txt_price, R.id.linear_goods);
    }

    private static android.support.v4.app.Fragment comments(GoodsInfoActivity page) {
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Returns the comments fragment only once its view exists; until then the result is
            // null.
            if (f instanceof com.ixrolia.ecmall.activity.goods.GoodsCommentFragment && f.getView() != null) return f;
        }
        return null;
    }

    private static String recIds() {
        StringBuilder ids = new StringBuilder();
        for (CartModel store : cartStores()) {
            for (CartGoodsModel item : store.items) {
                // Joins with commas, with no comma before the first id, in the order cartStores
                // returns them.
                ids.append(ids.length() == 0 ? "" : ",").append(item.rec_id);
            }
        }
        return ids.toString();
    }

    /** The order preview of the whole cart, loaded. */
    private static FillInOrderActivity preview() throws Exception {
        FillInOrderActivity fill = open(FillInOrderActivity.class, "KEY_1", recIds());
        // The preview counts as loaded once at least one store block is in linear_goods.
        TestShop.waitFor(() -> ((LinearLayout) fill.findViewById(R.id.linear_goods)).getChildCount() > 0);
        return fill;
    }

    private static void chooseCoupon(FillInOrderActivity fill) throws Exception {
        click(fill.findViewById(R.id.txt_coupon));
        ShadowActivity.IntentForResult asked = shadowOf(fill).getNextStartedActivityForResult();
        // The coupon picker gets the store id "501" in KEY_1.
        assertEquals("501", asked.intent.getStringExtra("KEY_1"));
        ReceiveCouponActivity coupons = open(asked.intent);
        click(waitForRow(list(coupons.getWindow().getDecorView(), R.id.recycler_view), "满100减10"));
        returnResult(fill, asked, coupons);
    }

    /** Picks the shipping method of the store whose shipping row was tapped; the store's id. */
    private static String chooseShipping(FillInOrderActivity fill, View shippingRow, String name) throws Exception {
        click(shippingRow);
        ShadowActivity.IntentForResult asked = shadowOf(fill).getNextStartedActivityForResult();
        // Discards the plain started entry of the picker, so that a later
        // TestShop.nextStarted(fill) in the submit test returns the payment intent.
        shadowOf(fill).getNextStartedActivity();
        ShippingActivity shipping = open(asked.intent);
        click(waitForRow(list(shipping.getWindow().getDecorView(), R.id.recycler_view), name));
        returnResult(fill, asked, shipping);
        // The picker intent's KEY_1 is the id of the store whose row was tapped, such as "501".
        return asked.intent.getStringExtra("KEY_1");
    }

    private static int orderCount() {
        List<OrderModel> orders = ok(ApiService.createOrderService().orders(LegacySteps.<Object>signed("HomeBuyerorderget_list"))
                .blockingFirst()).order_list;
        // A reply without an order list counts as zero orders.
        return orders == null ? 0 : orders.size();
    }

    private static void returnResult(Activity to, ShadowActivity.IntentForResult asked, Activity picker) throws Exception {
        // Waits until the picker has finished, so that its result code and intent are set.
        TestShop.waitFor(picker::isFinishing);
        // receiveResult calls the preview's onActivityResult with the picker's result, as the
        // platform would on return.
        shadowOf(to).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Unpaid orders made from a cart of the specs, as FillInOrderActivity submits them. */
    private static String submitted(String... specAndQuantity) {
        cart(specAndQuantity);
        Map<String, Object> p = signed("HomeOrderIndex");
        // Submits straight to the order API with address 1, skipping the preview screen.
        p.put("rec_ids", recIds());
        p.put("addr_id", "1");
        // Shipping is keyed by store id in the parameter name; the reply's order_ids is a
        // comma-separated string that the tests pass on as KEY_1.
        p.put("shipping_id[503]", "4"); // 快递 of 青禾食品, the store of 6001
        return ok(ApiService.createOrderService().confirmOrder(p).blockingFirst()).order_ids;
    }

    private static boolean favourite(String goodsId) {
        List<GoodsModel> goods = ok(ApiService.createGoodsService().interestedGoodsList(
                LegacySteps.<String>signed("HomeUserfavorite_goods_list")).blockingFirst()).goods_list;
        // A missing favourite list is treated as empty.
        for (GoodsModel g : goods == null ? new ArrayList<GoodsModel>() : goods) {
            if (goodsId.equals(g.goods_id)) return true;
        }
        return false;
    }

    /**
     * Makes the WeChat app look installed: a package com.tencent.mm signed with the certificate
     * that the WeChat SDK checks (read from the SDK's own class).
     */
    private static void weChatInstalled() throws Exception {
        String cert;
        try (InputStream in = CartJobsTest.class.getClassLoader()
                .getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")) {
            // Reads the class bytes into a fixed buffer until read returns 0 or -1, which also
            // happens once the buffer is full.
            byte[] buf = new byte[200000];
            int n = 0;
            for (int r; (r = in.read(buf, n, buf.length - n)) > 0; ) n += r;
            // ISO_8859_1 maps each byte to one char, so the regex scans the raw bytes for a
            // lowercase hex run of at least 1006 chars that starts with "308202".
            Matcher m = Pattern.compile("308202[0-9a-f]{1000,}").matcher(new String(buf, 0, n, StandardCharsets.ISO_8859_1));
            assertTrue(m.find());
            cert = m.group();
        }
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Signature(String) takes the hex text, so the certificate is used as found.
        weChat.signatures = new Signature[]{new Signature(cert)};
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new android.os.Bundle();
        // Registers the package with Robolectric's package manager, so package and signature
        // lookups find it.
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }
}
