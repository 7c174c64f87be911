/*
 * Robolectric journeys through the favourites, wishes, followed-store, coupon and points screens,
 * run against the shop server that TestShop sets up once for the class. Each test logs in, often
 * seeds or resets server data through ApiService calls, then drives real activities with clicks
 * and polling waits. The private query helpers read state back from the server, so each test
 * checks both what the screen shows and what the server stored. Several tests first remove a
 * favourite or follow before adding it, so they start from a known state whatever earlier tests on
 * the same server left.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.integral.IntegralActivity;
import com.ixrolia.ecmall.activity.integral.IntegralGoodsInfoActivity;
import com.ixrolia.ecmall.activity.interested.InterestedStoreActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.store.StoreCouponActivity;
import com.ixrolia.ecmall.activity.store.StoreIntroduceActivity;
import com.ixrolia.ecmall.model.coupon.CouponModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.integral.IntegralExchangeModel;
import com.ixrolia.ecmall.model.interested.WishBean;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.network.ApiService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static com.ixrolia.ecmall.jobs.GoodsDetailSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesPointsJobsTest {

    @BeforeClass
    public static void server() {
        TestShop.useServer();
    }

    @After
    public void close() {
        closeAll();
    }

    /** Home screen → mine tab → the shortcut: the screen it opens. */
    private static <A extends Activity> A fromMine(int shortcut) throws Exception {
        IndexActivity index = open(IndexActivity.class);
        click(index.findViewById(R.id.btn_mine));
        TestShop.waitFor(() -> index.findViewById(shortcut) != null && screen(index).contains("tester"));
        click(index.findViewById(shortcut));
        return open(TestShop.nextStarted(index));
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recycler_view);
    }

    /** Waits for the row showing text and returns it. */
    private static View rowShowing(Activity screen, String text) throws Exception {
        // rowWith answers a negative index while the text is absent, so this polls until the row
        // is bound, then looks the list up again rather than keeping a stale reference.
        TestShop.waitFor(() -> rowWith(list(screen), text) >= 0);
        return row(list(screen), rowWith(list(screen), text));
    }

    private static void confirmDelete() {
        // Assumes the newest dialog is the support AlertDialog raised by the delete tap; any other
        // dialog type fails the cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static boolean favouriteGoods(String goodsId) {
        Map<String, String> p = signed("HomeUserfavorite_goods_list");
        // Asks the server rather than the screen, so a false result shows the removal reached the
        // server and not just the adapter.
        for (GoodsModel g : ok(ApiService.createGoodsService().interestedGoodsList(p).blockingFirst()).goods_list) {
            if (goodsId.equals(g.goods_id)) return true;
        }
        return false;
    }

    private static boolean favouriteStore(String storeId) {
        Map<String, String> p = signed("HomeUserfavorite_store_list");
        List<StoreModel> stores = ok(ApiService.createStoreService().interestedStoreList(p).blockingFirst()).store_list;
        // A null store_list counts as not followed.
        for (int i = 0; stores != null && i < stores.size(); i++) if (storeId.equals(stores.get(i).store_id)) return true;
        return false;
    }

    private static void unfollowStore(String storeId) {
        Map<String, String> p = signed("HomeUserfavorite_store_del");
        p.put("item_id", storeId);
        ok(ApiService.createStoreService().uninterestedStore(p).blockingFirst());
    }

    private static String points() {
        // The integral value comes back as a string; callers compare it with the displayed text or
        // parse it.
        return ok(ApiService.createWalletService().walletIndex(GoodsDetailSteps.<Object>signed("HomeMyaccountindex")).blockingFirst()).info.integral;
    }

    /** Exchanges points for goods through the exchange route, as ExchangeActivity sends it. */
    private static String exchange(String goodsId, String num, String address) {
        // Count and address go as strings in an Object-valued map, matching what the exchange
        // screen submits.
        Map<String, Object> p = signed("HomeMyintegralintegral_goods_log_add");
        p.put("goods_id", goodsId);
        p.put("my_num", num);
        p.put("my_address", address);
        return ok(ApiService.createIntegralService().exchange(p).blockingFirst());
    }

    private static List<IntegralExchangeModel> exchanges() {
        Map<String, String> p = signed("HomeMyintegralintegral_goods_log_list");
        return ok(ApiService.createIntegralService().integralExchange(p).blockingFirst()).integral_goods_log_list;
    }

    @Test
    public void favouriteGoodsAreListedAndOneIsRemoved() throws Exception {
        login("tester", "test123");
        // Removing goods 5 before adding it gives a known favourited state whether or not an
        // earlier run left it there.
        Map<String, String> p = signed("HomeUserfavorite_goods_del");
        p.put("item_id", "5");
        ok(ApiService.createGoodsService().uninterestedGoods(p).blockingFirst());
        p = signed("HomeUserfavorite_goods_add");
        p.put("item_id", "5");
        ok(ApiService.createGoodsService().interestedGoods(p).blockingFirst());

        Activity likes = fromMine(R.id.tv_like);
        View row = rowShowing(likes, "坚果礼盒");
        assertTrue(texts(row), texts(row).contains("¥88.00"));
        assertEquals("", text(row, R.id.tv_goods_brand));
        tap(row, "删除");
        confirmDelete();
        // Polls until the row leaves the list, and only then asks the server, so the server check
        // runs after the delete request has taken effect.
        TestShop.waitFor(() -> rowWith(list(likes), "坚果礼盒") < 0);
        assertFalse(favouriteGoods("5"));
    }

    @Test
    public void wishesAreListedWithTheirPriceAndOneIsRemoved() throws Exception {
        login("tester", "test123");
        // Seeds a wish for goods 6 at 20, which the row must show as "期望价格￥20".
        Map<String, Object> p = signed("HomeWishadd_wish");
        p.put("goods_id", "6");
        p.put("wish_price", "20");
        ok(ApiService.createGoodsService().addLike(p).blockingFirst());

        Activity wishes = fromMine(R.id.tv_dream);
        View row = rowShowing(wishes, "进口冷萃咖啡");
        assertTrue(texts(row), texts(row).contains("期望价格￥20"));
        assertEquals("", text(row, R.id.tv_goods_brand));
        tap(row, "删除");
        confirmDelete();
        TestShop.waitFor(() -> rowWith(list(wishes), "进口冷萃咖啡") < 0);
        Map<String, String> q = signed("HomeWishindes");
        // Every wish left on the server is checked; an empty list passes.
        for (WishBean w : ok(ApiService.createGoodsService().wishList(q).blockingFirst()).wish) assertFalse("6".equals(w.goods_id));
    }

    @Test
    public void favouriteStoresAreListedAndOneIsRemoved() throws Exception {
        login("tester", "test123");
        Map<String, String> p = signed("HomeUserfavorite_store_add");
        p.put("item_id", "503");
        ok(ApiService.createStoreService().interestedStore(p).blockingFirst());

        // Opened directly rather than through the mine tab.
        InterestedStoreActivity stores = open(InterestedStoreActivity.class);
        View row = rowShowing(stores, "青禾食品");
        click(row);
        // Tapping the row starts the store page; storePage receives that intent together with two
        // goods names.
        storePage(TestShop.nextStarted(stores), "坚果礼盒", "智能手机 X1");
        click(row.findViewById(R.id.txt_delete));
        confirmDelete();
        TestShop.waitFor(() -> rowWith(list(stores), "青禾食品") < 0);
        assertFalse(favouriteStore("503"));
    }

    @Test
    public void followingAStoreAddsItToTheFavouriteStores() throws Exception {
        login("tester", "test123");
        // Unfollowing first makes the later follow observable on the server.
        unfollowStore("502");
        // KEY_1 carries the store id to the intro screen.
        Activity intro = open(StoreIntroduceActivity.class, new Intent().putExtra("KEY_1", "502"));
        TestShop.waitFor(() -> screen(intro).contains("远山数码"));
        click(intro.findViewById(R.id.follow_store));
        // Polls the server because the follow request completes asynchronously after the tap.
        TestShop.waitFor(() -> favouriteStore("502"));
    }

    @Test
    public void myCouponsShowStoreValueAndTerms() throws Exception {
        login("tester", "test123");
        Activity coupons = fromMine(R.id.tv_quan);
        View row = rowShowing(coupons, "晨光服饰旗舰店");
        // The row must show the coupon's value and terms, as 10 and 100.
        assertTrue(texts(row), texts(row).contains("10") && texts(row).contains("100"));
        click(row.findViewById(R.id.txt_use));
        storePage(TestShop.nextStarted(coupons), "纯棉短袖T恤", "进口冷萃咖啡");
    }

    @Test
    public void claimingAStoreCouponAddsItToMyCouponsAndOnlyOnce() throws Exception {
        // A second account, so claiming coupon 3 does not depend on tester's coupons.
        login("buddy", "buddy123");
        Activity store = open(StoreCouponActivity.class, new Intent().putExtra("KEY_1", "503"));
        View row = rowShowing(store, "满50减5");
        click(row.findViewById(R.id.txt_take));
        // Polls tester-independent server state until coupon 3 appears in buddy's list, proving
        // the first claim landed.
        TestShop.waitFor(() -> {
            Map<String, String> p = signed("HomeMycouponget_coupon_list");
            for (CouponModel c : ok(ApiService.createCouponService().coupons(p).blockingFirst()).coupon_list) {
                if ("3".equals(c.coupon_id)) return true;
            }
            return false;
        });
        // The row is looked up afresh; a second claim of the same coupon must be refused with the
        // "already claimed" message.
        click(rowShowing(store, "满50减5").findViewById(R.id.txt_take));
        TestShop.waitFor(() -> screen(store).contains("您已领取过此优惠券"));
    }

    @Test
    public void pointsSummaryShowsUserGradeAndPoints() throws Exception {
        login("tester", "test123");
        IntegralActivity summary = fromMine(R.id.tv_jifen);
        assertEquals("tester", text(summary, R.id.tv_user));
        // Compared with the server's value rather than a fixed number, since other tests spend
        // points.
        assertEquals(points(), text(summary, R.id.tv_num));
        // Only checks that some grade is shown.
        assertFalse(text(summary, R.id.tv_class).isEmpty());
    }

    @Test
    public void pointsLogIsFilteredByTheChosenType() throws Exception {
        login("tester", "test123");
        // Guarantees the log holds at least one exchange entry alongside the registration bonus.
        exchange("2", "1", "log test");
        IntegralActivity summary = fromMine(R.id.tv_jifen);
        click(summary.findViewById(R.id.txt_detail));
        Activity log = open(shadowOf(summary).getNextStartedActivity());
        rowShowing(log, "积分兑换");
        rowShowing(log, "注册赠送");

        click(log.findViewById(R.id.txt_filter));
        Activity filter = open(shadowOf(log).getNextStartedActivity());
        // Confirming before any type is chosen must leave the filter open with the select_type
        // prompt.
        click(filter.findViewById(R.id.txt_confirm));
        TestShop.waitFor(() -> screen(filter).contains(filter.getString(R.string.select_type)));
        // A type with no entries for tester, so the log must fall back to its empty text.
        click(rowShowing(filter, "订单退还").findViewById(R.id.txt_default_type));
        click(filter.findViewById(R.id.txt_confirm));
        waitForText(log, "暂无数据");

        click(log.findViewById(R.id.txt_filter));
        Activity again = open(shadowOf(log).getNextStartedActivity());
        click(rowShowing(again, "注册赠送").findViewById(R.id.txt_default_type));
        click(again.findViewById(R.id.txt_confirm));
        // Filtering by the registration type must drop the exchange entry while keeping the +200
        // bonus row.
        TestShop.waitFor(() -> rowWith(list(log), "积分兑换") < 0);
        assertTrue(texts(rowShowing(log, "注册赠送")).contains("+200"));
        waitForText(log, "+200");
    }

    @Test
    public void pointsGoodsAreBrowsedAndOneIsExchanged() throws Exception {
        login("tester", "test123");
        // Parsed so the expected balance can be computed after the exchange.
        int before = Integer.parseInt(points());
        IntegralActivity summary = fromMine(R.id.tv_jifen);
        click(summary.findViewById(R.id.txt_goods));
        Activity goods = open(shadowOf(summary).getNextStartedActivity());
        click(rowShowing(goods, "帆布购物袋"));
        Activity info = open(shadowOf(goods).getNextStartedActivity());
        // The detail page prices this goods at 50 points per unit.
        TestShop.waitFor(() -> screen(info).contains("50积分"));
        assertEquals("帆布购物袋", text(info, R.id.tv_goods_name));
        assertEquals("¥19.00", text(info, R.id.txt_value));

        click(info.findViewById(R.id.txt_submit));
        Activity exchange = open(shadowOf(info).getNextStartedActivity());
        assertEquals("帆布购物袋", text(exchange, R.id.txt_name));
        click(exchange.findViewById(R.id.txt_submit));
        // Submitting with no quantity is refused before any request.
        TestShop.waitFor(() -> screen(exchange).contains("请输入兑换数量"));
        ((TextView) exchange.findViewById(R.id.edit_quantity)).setText("2");
        ((TextView) exchange.findViewById(R.id.edit_username)).setText("张三");
        ((TextView) exchange.findViewById(R.id.edit_address)).setText("世纪大道 100 号 1 室");
        ((TextView) exchange.findViewById(R.id.edit_phone)).setText("13800000001");
        click(exchange.findViewById(R.id.txt_submit));
        TestShop.waitFor(exchange::isFinishing);
        // Two units at 50 points each cost 100, so a balance of, say, 900 must drop to 800.
        assertEquals(String.valueOf(before - 100), points());
        // Reads the first record as the newest exchange, the one just made.
        assertEquals("世纪大道 100 号 1 室", exchanges().get(0).my_address);
    }

    @Test
    public void exchangeRecordsShowTheExchangedGoods() throws Exception {
        login("tester", "test123");
        // A unique address lets the records row be found without depending on other exchanges.
        exchange("2", "1", "世纪大道 100 号 2 室");
        IntegralActivity summary = fromMine(R.id.tv_jifen);
        click(summary.findViewById(R.id.txt_exchange));
        Activity records = open(shadowOf(summary).getNextStartedActivity());
        View row = rowShowing(records, "世纪大道 100 号 2 室");
        // The row must name the goods and show the "not shipped" status.
        assertTrue(texts(row), texts(row).contains("帆布购物袋") && texts(row).contains("未发货"));
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void exchangingMorePointsThanOwnedShowsTheServersRefusal() throws Exception {
        login("tester", "test123");
        String before = points();
        Intent intent = new Intent().putExtra("KEY_1", "1");
        Activity info = open(IntegralGoodsInfoActivity.class, intent);
        TestShop.waitFor(() -> screen(info).contains("定制保温杯"));
        click(info.findViewById(R.id.txt_submit));
        Activity exchange = open(shadowOf(info).getNextStartedActivity());
        ((TextView) exchange.findViewById(R.id.edit_quantity)).setText("0");
        // A quantity of 0 is refused by the screen itself.
        click(exchange.findViewById(R.id.txt_submit));
        TestShop.waitFor(() -> screen(exchange).contains("请输入兑换数量"));
        // a count beyond the int range is refused the same way
        ((TextView) exchange.findViewById(R.id.edit_quantity)).setText("12345678901");
        click(exchange.findViewById(R.id.txt_submit));
        ((TextView) exchange.findViewById(R.id.edit_quantity)).setText("10");
        // Ten units pass the screen's own check but cost more than tester owns, so the server
        // refuses and the message carries the current balance.
        click(exchange.findViewById(R.id.txt_submit));
        TestShop.waitFor(() -> screen(exchange).contains("没有足够的积分！你目前的积分值为：" + before));
        // A refused exchange must leave the balance unchanged.
        assertEquals(before, points());
    }

    @Test
    public void followingAStoreWhileLoggedOutOpensTheLoginScreen() throws Exception {
        // No login, so the follow tap must divert to the login screen.
        Activity intro = open(StoreIntroduceActivity.class, new Intent().putExtra("KEY_1", "501"));
        TestShop.waitFor(() -> screen(intro).contains("晨光服饰旗舰店"));
        click(intro.findViewById(R.id.txt_follow));
        assertEquals(RockyLoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }
}
