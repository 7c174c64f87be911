/*
 * Robolectric job tests that drive the home screen against a local shop server shared by the whole
 * class. Each UI test opens the splash screen, follows the intent it starts into IndexActivity,
 * and then checks tabs, list rows, popups and the intents that taps start. Server setup calls go
 * through the app's own ApiService and block on the first reply. UI replies are awaited with
 * TestShop.waitFor polls, and the main looper is idled explicitly. HomeSteps.closeAll runs after
 * every test, and the test that edits the server's theme goods undoes the edit in a finally block.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.cutdown.CountdownView;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.main.index.HandPickFragment;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.index.LimitedFragment;
import com.ixrolia.ecmall.activity.main.index.RockyIndexFragment;
import com.ixrolia.ecmall.activity.recomment.RockyEditRecommentActivity;
import com.ixrolia.ecmall.activity.splash.SplashActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.model.index.IndexModel;
import com.ixrolia.ecmall.model.index.LimitedModel;
import com.ixrolia.ecmall.model.index.SortListModel;
import com.ixrolia.ecmall.model.index.ThemeModel;
import com.ixrolia.ecmall.model.message.MessageResponse;
import com.ixrolia.ecmall.model.store.RockyEditRecommendModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.widget.MessageRadioButton;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import shopserver.ShopServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static com.ixrolia.ecmall.jobs.HomeSteps.shownRow;
import static com.ixrolia.ecmall.jobs.HomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Set once before any test runs, so every test sees and changes the same server data; only the
     * heart test reaches into it by reflection.
     */
    private static ShopServer server;

    @BeforeClass
    public static void server() {
        server = TestShop.useServer();
    }

    @After
    public void close() {
        HomeSteps.closeAll();
    }

    /**
     * Starts at the splash screen so the real launch path runs, then opens IndexActivity from the
     * intent the splash started. settled drains what the home screen starts at once, so later
     * nextStarted calls see only what a test's own taps start.
     */
    private static IndexActivity home() throws Exception {
        SplashActivity splash = HomeSteps.open(SplashActivity.class);
        return HomeSteps.settled(HomeSteps.<IndexActivity>open(TestShop.nextStarted(splash)));
    }

    /**
     * Reads the private int field num of the shopping-car tab's MessageRadioButton by reflection;
     * the tests compare that value with the unread count.
     */
    private static int badge(IndexActivity index) throws Exception {
        Field num = MessageRadioButton.class.getDeclaredField("num");
        num.setAccessible(true);
        return num.getInt(index.findViewById(R.id.btn_shopping_car));
    }

    /**
     * Walks two fragment managers: it finds RockyIndexFragment in the activity, then the tab
     * fragment in its child manager, then waits until that tab's recycler view has at least min
     * rows.
     */
    private static RecyclerView tabList(IndexActivity index, Class<? extends android.support.v4.app.Fragment> tab, int min) throws Exception {
        RockyIndexFragment home = HomeSteps.fragment(index.getSupportFragmentManager(), RockyIndexFragment.class);
        return HomeSteps.list(HomeSteps.fragment(home.getChildFragmentManager(), tab).getView(), min);
    }

    @Test
    public void loggedInHomeShowsTheUnreadCountOnTheMessageTab() throws Exception {
        // Logs in as tester only to learn its user id, then as buddy, whose stored userId and
        // token build the send request, so tester gets a message from buddy.
        String tester = HomeSteps.login("tester", "test123").getUser_id();
        HomeSteps.login("buddy", "buddy123");
        Map<String, String> send = new HashMap<>();
        send.put("user_id", SPUtils.getString(HomeSteps.app(), "userId"));
        // The sign is the MD5 of the action name joined with the token stored by the latest login,
        // so it must be computed after the buddy login.
        send.put("sign", Algorithm.md5("HomeMymessagesend" + SPUtils.getString(HomeSteps.app(), "token")));
        send.put("receiverid", tester);
        send.put("sendcontent", "在吗？");
        assertEquals("10000", ApiService.createMessageService().sendMessage(send).blockingFirst().getCode());

        // Logging back in as tester replaces the stored token, which both the status request's
        // sign and the home screen then use.
        HomeSteps.login("tester", "test123");
        Map<String, String> status = new HashMap<>();
        status.put("user_id", tester);
        status.put("sign", Algorithm.md5("HomeMymessagestatus" + SPUtils.getString(HomeSteps.app(), "token")));
        MessageResponse counts = ApiService.createMessageService().message(status).blockingFirst().getData();
        // systempm_count is a string and is parsed; chatlog_count is numeric and is added to it.
        // For example "2" and 1 give 3, the value the badge must reach.
        final int unread = Integer.valueOf(counts.systempm_count) + counts.chatlog_count;
        assertTrue(unread >= 1);

        final IndexActivity index = home();
        // Polls because the count arrives from a request sent after the activity opens, not during
        // onCreate.
        TestShop.waitFor(() -> badge(index) == unread);
        // switching tabs asks again and keeps the count
        index.findViewById(R.id.btn_category).performClick();
        // Runs the work posted by the tab switch before polling again, so the second wait sees the
        // count the switch asked for.
        ShadowLooper.idleMainLooper();
        TestShop.waitFor(() -> badge(index) == unread);
    }

    @Test
    public void loggedOutHomeShowsNoBadge() throws Exception {
        IndexActivity index = home();
        // Idling first lets any pending badge update land, so 0 really means that no count was
        // set.
        ShadowLooper.idleMainLooper();
        assertEquals(0, badge(index));
        assertEquals(index.getString(R.string.app_name), text(index.findViewById(R.id.frame_layout), R.id.tv_title));
        // the four tabs look alike, without a radio mark; the checked one is set on the brand colour
        for (int id : new int[]{R.id.btn_index, R.id.btn_category, R.id.btn_shopping_car, R.id.btn_mine}) {
            RadioButton tab = index.findViewById(id);
            assertNull(tab.getButtonDrawable());
            // getCurrent picks the state drawable for the tab's current state. Only the checked
            // home tab yields the primary colour; the other tabs yield 0.
            int colour = ((ColorDrawable) tab.getBackground().getCurrent()).getColor();
            assertEquals(id == R.id.btn_index ? index.getResources().getColor(R.color.colorPrimary) : 0, colour);
        }
    }

    @Test
    public void handPickedFeedShowsBannerTilesAndThemesAndOpensThem() throws Exception {
        IndexActivity index = home();
        // Four rows are awaited because the checks below use positions 0 to 3: banner, category
        // tiles and two themes.
        RecyclerView rv = tabList(index, HandPickFragment.class, 4);
        assertTrue(HomeSteps.adapter(rv).getItem(0) instanceof IndexModel);
        assertTrue(HomeSteps.adapter(rv).getItem(1) instanceof SortListModel);
        // Loading the feed also fills Const's default search keyword and its hot-search list.
        assertEquals("耳机", Const.getSearch_keywords());
        assertTrue(Const.getHot_search().contains("手机"));

        // banner → goods list of the banner's goods
        ViewPager banner = shownRow(rv, 0).findViewById(R.id.view_pager);
        // The pager adds its page views asynchronously, so the test waits for a child before it
        // clicks one.
        TestShop.waitFor(() -> banner.getChildCount() > 0);
        assertTrue(banner.getCurrentItem() > 0); // mid-range, so the user can swipe back too
        banner.getChildAt(0).performClick();
        Intent list = TestShop.nextStarted(index);
        assertEquals(StoreActivity.class.getName(), list.getComponent().getClassName());
        // The goods id is a comma-joined list. The regex accepts either "1,2" or "3,4", because
        // the test does not fix which banner child 0 shows.
        assertTrue(list.getStringExtra("goods_id").matches("1,2|3,4"));

        // category tiles
        View tiles = shownRow(rv, 1);
        assertEquals("服饰专区", text(tiles, R.id.tv_new_title));
        assertEquals("美食推荐", text(tiles, R.id.tv_sale_title));
        tiles.findViewById(R.id.iv_hot).performClick();
        list = TestShop.nextStarted(index);
        assertEquals(StoreActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3,4", list.getStringExtra("goods_id"));

        // theme card with the recommended strip on the first theme
        View theme = shownRow(rv, 2);
        assertEquals("夏日穿搭", text(theme, R.id.tv_title));
        // Joining both texts and comparing the result with "" asserts in one step that both views
        // are empty.
        assertEquals("", text(theme, R.id.tv_see) + text(theme, R.id.tv_like));
        RecyclerView strip = theme.findViewById(R.id.rv_new);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // shownRow scrolls and lays out the inner strip, so its second cell is bound before it is
        // clicked.
        View cell = shownRow(strip, 1);
        assertEquals(View.VISIBLE, cell.getVisibility());
        cell.performClick();
        Intent detail = TestShop.nextStarted(index);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getStringExtra("goods_id").isEmpty());

        // Tapping the card itself, rather than a strip cell, opens the theme screen with the
        // theme_id of the model at row 2.
        theme.performClick();
        Intent open = TestShop.nextStarted(index);
        assertEquals(RockyEditRecommentActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(((ThemeModel) HomeSteps.adapter(rv).getItem(2)).theme_id, open.getStringExtra("theme_id"));
        assertEquals("数码生活", text(shownRow(rv, 3), R.id.tv_title));
    }

    @Test
    public void limitedOffersCountDownAndOpenTheirGoods() throws Exception {
        IndexActivity index = home();
        RecyclerView rv = tabList(index, LimitedFragment.class, 2);
        View first = shownRow(rv, 0);
        assertEquals("手机限时购", text(first, R.id.tv_location));
        String left = text(first, R.id.tv_cut_down_time);
        // Only the hour is pinned, to 47 or 48; minutes and seconds may be anything. left is
        // passed as the failure message, so a mismatch shows the actual text.
        assertTrue(left, left.matches("4[78]:\\d\\d:\\d\\d"));
        // Two seconds of looper time must change the text, which shows that the countdown ticks on
        // the main looper.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(left.equals(text(first, R.id.tv_cut_down_time)));
        assertEquals(2, Const.getLimit().size());

        // scrolling to the end loads the next page of offers
        HomeSteps.scrollToEnd(rv);
        // scrollToEnd makes the list 100 px high and scrolls far past its end, which asks for the
        // next page. That page brings one more offer, so the count goes from 2 to 3.
        TestShop.waitFor(() -> HomeSteps.adapter(rv).getItemCount() == 3);
        assertEquals("咖啡尝鲜", text(shownRow(rv, 2), R.id.tv_location));

        // first is the row view kept from before the scroll. It still opens the offer at position
        // 0, goods 3.
        first.performClick();
        Intent detail = TestShop.nextStarted(index);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((LimitedModel.DataBean) HomeSteps.adapter(rv).getItem(0)).getGoods_id(), detail.getStringExtra("goods_id"));
        assertEquals("3", detail.getStringExtra("goods_id"));

        // an offer's countdown ends: the offers are loaded again from the first page
        ((CountdownView) first.findViewById(R.id.tv_cut_down_time)).setCountdownTime(1, "1");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) rv.getParent();
        // Waits for the swipe refresh to stop, so the reloaded first page has replaced the three
        // rows with two.
        TestShop.waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, HomeSteps.adapter(rv).getItemCount());
        assertEquals("手机限时购", text(shownRow(rv, 0), R.id.tv_location));
    }

    @Test
    public void leavingTheHomeTabWhileItsListsAnswerThrowsNothing() throws Exception {
        HomeSteps.login("tester", "test123");
        IndexActivity index = home();
        RockyIndexFragment home = HomeSteps.fragment(index.getSupportFragmentManager(), RockyIndexFragment.class);
        HandPickFragment handPick = HomeSteps.fragment(home.getChildFragmentManager(), HandPickFragment.class);
        LimitedFragment limited = HomeSteps.fragment(home.getChildFragmentManager(), LimitedFragment.class);
        List<Throwable> thrown = new ArrayList<>();
        // Collects RxJava errors that have nowhere to go, instead of throwing them, so the test
        // can assert afterwards that none occurred.
        RxJavaPlugins.setErrorHandler(thrown::add);
        // requests wait on this scheduler, so every tab below is left before its replies come
        TestScheduler io = new TestScheduler();
        // Every io() scheduler becomes this test scheduler, so queued requests run only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            handPick.onRefresh();
            limited.onRefresh();
            // 分类 (banner, categories, brands), then 消息, then 我的 (signed in), then 首页 again
            for (int tab : new int[]{R.id.btn_category, R.id.btn_shopping_car, R.id.btn_mine, R.id.btn_index}) {
                index.findViewById(tab).performClick();
                // Applies each tab's fragment switch before the next click, so every tab really is
                // entered and left.
                index.getSupportFragmentManager().executePendingTransactions();
                ShadowLooper.idleMainLooper();
            }
            // Releases the queued requests only now, so their replies reach fragments that have
            // already been left; the following idle delivers them on the main thread.
            io.triggerActions();
            ShadowLooper.idleMainLooper();
        } finally {
            // Reset runs in finally so that later tests get the real schedulers and error handling
            // even if the block throws.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), thrown);
    }

    @Test
    public void themeScreenShowsItsHeaderAndGoods() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RockyEditRecommentActivity.class);
        intent.putExtra("theme_id", "1");
        RockyEditRecommentActivity theme = HomeSteps.open(intent);
        // Row 0 is the header holding the theme's title, and rows 1 to 3 are goods, four rows in
        // all.
        RecyclerView rv = HomeSteps.list(theme.getWindow().getDecorView(), 4);
        assertEquals("夏日穿搭", text(shownRow(rv, 0), R.id.tv_total));
        assertEquals(4, HomeSteps.adapter(rv).getItemCount());
        View goods = shownRow(rv, 1);
        assertEquals("纯棉短袖T恤", text(goods, R.id.tv_goods_name));
        assertEquals("￥59.00", text(goods, R.id.tv_goods_price));
        goods.performClick();
        Intent detail = TestShop.nextStarted(theme);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((RockyEditRecommendModel.GoodsBean) HomeSteps.adapter(rv).getItem(1)).getGoods_id(), detail.getStringExtra("goods_id"));

        // No text on the theme screen may contain 搜索.
        assertFalse(HomeSteps.screen(theme).contains("搜索"));
        HomeSteps.click(theme, R.id.iv_back);
        assertTrue(theme.isFinishing());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void heartAfterLoadMoreReloadsFromTheFirstPage() throws Exception {
        // db is a private field two superclasses above the server's class. themes[0].goods is the
        // list the server answers from, and the test edits that list in place.
        Field db = server.getClass().getSuperclass().getSuperclass().getDeclaredField("db");
        db.setAccessible(true);
        List<Object> goods = (List<Object>) ((Map<String, Object>) ((List<Object>) ((Map<String, Object>) db.get(server)).get("themes")).get(0)).get("goods");
        List<Object> seeded = new ArrayList<>(goods);
        // the seed has six goods in all; theme 1 lists its goods three times over here: two pages of six
        goods.addAll(seeded);
        goods.addAll(seeded);
        try {
            // A user newly made through AccountSteps.newUser, so no earlier like from another test
            // affects the heart.
            HomeSteps.login(AccountSteps.newUser(server, "heart12"), "heart12");
            RockyEditRecommentActivity theme = HomeSteps.open(new Intent().putExtra("theme_id", "1").setClass(HomeSteps.app(), RockyEditRecommentActivity.class));
            // The first load gives 7 rows and the next page raises the count to 10; after the
            // heart the count falls back to 7, which shows the list was reloaded from its first
            // page.
            RecyclerView rv = HomeSteps.list(theme.getWindow().getDecorView(), 7);
            HomeSteps.scrollToEnd(rv);
            TestShop.waitFor(() -> HomeSteps.adapter(rv).getItemCount() == 10);
            HomeSteps.click(shownRow(rv, 1).findViewById(R.id.iv_like));
            // Waits for the toast and for the refresh to end, because the reload follows the add.
            TestShop.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()) && !((SwipeRefreshLayout) rv.getParent()).isRefreshing());
            assertEquals(7, HomeSteps.adapter(rv).getItemCount());
            assertEquals("纯棉短袖T恤", text(shownRow(rv, 1), R.id.tv_goods_name));
        } finally {
            // Keeps only the first seeded.size entries, so the shared server holds its seed again
            // for later tests, even when an assertion failed.
            goods.subList(seeded.size(), goods.size()).clear();
        }
    }

    @Test
    public void sharedCodeOnTheClipboardOpensThatGoods() throws Exception {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(ClipData.newPlainText(null, "【测试商城】蓝牙耳机 ￥EARPOD04￥ 复制这段话打开商城查看"));
        IndexActivity index = home();
        // Advances the looper a second so the home screen's delayed work, including the clipboard
        // check, can run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestShop.waitFor(() -> latestPopup() != null && latestPopup().isShowing());
        View pop = latestPopup().getContentView();
        assertEquals("蓝牙耳机", text(pop, R.id.tv_goods_name));
        assertEquals("￥299.00", text(pop, R.id.tv_goods_price));
        // The clipboard is emptied once the code is recognised; in the next test, a text without a
        // code stays on the clipboard.
        assertEquals("", clip.getPrimaryClip().getItemAt(0).getText().toString());

        pop.findViewById(R.id.btn_detail).performClick();
        Intent detail = TestShop.nextStarted(index);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("goods_id"));
        assertFalse(latestPopup().isShowing());
    }

    @Test
    public void clipboardWithoutACodeShowsNothing() throws Exception {
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // A text with a single ￥ sign, so there is no code between two signs.
        clip.setPrimaryClip(ClipData.newPlainText(null, "只有一个￥符号"));
        home();
        // Waits two seconds, longer than the positive case needs, before asserting that no popup
        // appeared.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(latestPopup());
        assertEquals("只有一个￥符号", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Robolectric records the latest popup window shown in the application; the result is null if
     * none was shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Taps the view with the text 扫一扫 in the home fragment and returns the intent that tap
     * started.
     */
    private static Intent scan(IndexActivity index) throws Exception {
        RockyIndexFragment home = HomeSteps.fragment(index.getSupportFragmentManager(), RockyIndexFragment.class);
        HomeSteps.tap(home.getView(), "扫一扫");
        return TestShop.nextStarted(index);
    }

    @Test
    public void scannedBarcodeOpensThatGoods() throws Exception {
        IndexActivity index = home();
        Intent scanner = scan(index);
        assertEquals("com.google.zxing.client.android.SCAN", scanner.getAction());
        // receiveResult hands the scanner's result back to the index activity as an activity
        // result. This barcode leads to goods 5.
        shadowOf(index).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6900000000059"));
        Intent detail = TestShop.nextStarted(index);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("5", detail.getStringExtra("goods_id"));
    }

    @Test
    public void unknownOrCancelledScanOpensNothing() throws Exception {
        IndexActivity index = home();
        Intent scanner = scan(index);
        // A cancelled scan with null data must not start anything.
        shadowOf(index).receiveResult(scanner, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(index).getNextStartedActivity());

        scanner = scan(index);
        // An unknown barcode is answered with the toast below instead of a started activity.
        shadowOf(index).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "0000000000000"));
        TestShop.waitFor(() -> "该商品不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(index).getNextStartedActivity());
    }
}
