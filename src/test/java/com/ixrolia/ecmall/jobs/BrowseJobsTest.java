/*
 * Robolectric tests drive the legacy browsing screens against the test shop server: keyword
 * search, the price tab, the category tree, store categories, promotions, nearby stores, store
 * pages, in-store search and the city picker. Most tests open an activity through LegacySteps and
 * act on its views. They then check the intent it started, read with TestShop.nextStarted, and its
 * extras, or wait for text that only appears once the server's data has loaded. The server is
 * chosen once for the class. After each test, close shuts the opened screens and clears the
 * location property that the nearby test sets. Two tests share the COMPARED pattern to check a
 * store's score line.
 */
package com.ixrolia.ecmall.jobs;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.common.ECPagerAdapter;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.main.classify.ClassifyFragment;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.activity.nearby.NearbyActivity;
import com.ixrolia.ecmall.activity.nearby.NearbyStoreActivity;
import com.ixrolia.ecmall.activity.nearby.NearbyStoreMoreActivity;
import com.ixrolia.ecmall.activity.promotion.PromotionActivity;
import com.ixrolia.ecmall.activity.region.RegionActivity;
import com.ixrolia.ecmall.activity.region.SearchCityActivity;
import com.ixrolia.ecmall.activity.search.SearchActivity;
import com.ixrolia.ecmall.activity.search.SearchGoodsResultActivity;
import com.ixrolia.ecmall.activity.search.SearchStoreResultActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.activity.store.StoreCategoryActivity;
import com.ixrolia.ecmall.activity.store.StoreGoodsActivity;
import com.ixrolia.ecmall.activity.store.StoreGoodsCategoryActivity;
import com.ixrolia.ecmall.activity.store.StoreIntroduceActivity;
import com.ixrolia.ecmall.activity.store.StoreSearchActivity;
import com.ixrolia.ecmall.event.CityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixrolia.ecmall.jobs.LegacySteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Legacy search, categories, promotions, nearby stores, store pages and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /** A store score against the average of the stores, as compare_format reads. */
    private static final String COMPARED = "(高于|持平|低于)同行 \\d+\\.\\d{2}%";

    @BeforeClass
    public static void server() {
        // Runs once before any test of the class, so every test talks to the same server.
        TestShop.useServer();
    }

    @After
    public void close() {
        // Runs after every test, so screens opened by one test are closed before the next one
        // starts.
        closeAll();
        // Only the nearby test sets this property; clearing it keeps its fixed location from
        // reaching later tests in the same JVM.
        System.clearProperty("debug.baidu.location");
    }

    @Test
    public void searchGoodsThenStoresByKeyword() throws Exception {
        Intent intent = new Intent(app(), SearchActivity.class);
        // Type 0 in KEY_1 opens the search in goods mode, which the type label confirms as "商品".
        intent.putExtra("KEY_1", 0);
        SearchActivity search = open(SearchActivity.class, intent);
        assertEquals("商品", text(search, R.id.txt_type));
        EditText box = (EditText) search.findViewById(R.id.edt_search);
        box.setText("T恤");
        // Sends the keyboard's search action, as pressing the search key would; the started
        // results intent carries the keyword in KEY_1.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent goods = TestShop.nextStarted(search);
        assertEquals("T恤", goods.getStringExtra("KEY_1"));
        waitForText(open(goods), "纯棉短袖T恤");

        // The type selector shows a popup; the next line taps its store entry to switch the search
        // to stores.
        click(search, R.id.linear_type);
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.txt_store));
        box.setText("数码");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // After the switch, the same search box starts SearchStoreResultActivity instead of the
        // goods results.
        Intent stores = TestShop.nextStarted(search);
        assertEquals(SearchStoreResultActivity.class.getName(), stores.getComponent().getClassName());
        SearchStoreResultActivity found = open(stores);
        // The store name inside the 远山数码 row opens that store's page, which storePage checks with
        // a goods name of this store and one of another store.
        click(waitForRow(list(found.getWindow().getDecorView(), R.id.recycler_view), "远山数码").findViewById(R.id.txt_store));
        storePage(TestShop.nextStarted(found), "蓝牙耳机", "进口冷萃咖啡");
    }

    @Test
    public void thePriceTabsArrowShowsTheOrderOfItsList() throws Exception {
        // Opens the goods results for the keyword "晨光"; tab 1 and pager page 1 are both the price
        // ordering.
        SearchGoodsResultActivity results = open(SearchGoodsResultActivity.class, "KEY_1", "晨光");
        RecyclerView tabs = list(results.getWindow().getDecorView(), R.id.recycler_tab_layout);
        Fragment prices = ((ECPagerAdapter) ((ViewPager) results.findViewById(R.id.view_pager)).getAdapter()).getItem(1);
        // First tap on the price tab: 防风夹克 moves to row 0 and the tab shows the descending arrow.
        click(row(tabs, 1));
        TestShop.waitFor(() -> rowWith(list(prices.getView(), R.id.recycler_view), "防风夹克") == 0);
        assertEquals(R.drawable.ic_sort_desc, arrow(tabs));
        // A second tap reverses the order, so the T-shirt comes first and the arrow turns to
        // ascending.
        click(row(tabs, 1));
        TestShop.waitFor(() -> rowWith(list(prices.getView(), R.id.recycler_view), "纯棉短袖T恤") == 0);
        assertEquals(R.drawable.ic_sort_asc, arrow(tabs));
    }

    private static int arrow(RecyclerView tabs) {
        // getCreatedFromResId gives the drawable resource the sort icon was loaded from, which can
        // be compared with the R.drawable ids.
        return shadowOf(((ImageView) row(tabs, 1).findViewById(R.id.image_sort)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void categoryTreeOpensTheGoodsOfALeaf() throws Exception {
        // ClassifyFragment is hosted in a bare FragmentActivity; commitNow attaches it at once, so
        // tree.getView() is already set on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tree = new ClassifyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tree).commitNow();
        View leaf = waitForRow(list(tree.getView(), R.id.recycler_view), "外套");
        click(leaf);
        Intent next = TestShop.nextStarted(host);
        // The leaf 外套 passes its category id "12" in KEY_2.
        assertEquals("12", next.getStringExtra("KEY_2"));
        waitForText(open(next), "防风夹克");
    }

    @Test
    public void storeCategoryOpensItsStores() throws Exception {
        StoreCategoryActivity screen = open(StoreCategoryActivity.class);
        click(waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "数码"));
        Intent next = TestShop.nextStarted(screen);
        // The 数码 store category passes its id "2" in KEY_2; the result lists stores of that
        // category only, so 青禾食品 is absent.
        assertEquals("2", next.getStringExtra("KEY_2"));
        SearchStoreResultActivity stores = open(next);
        waitForText(stores, "远山数码");
        assertFalse(screen(stores).contains("青禾食品"));
    }

    @Test
    public void promotionGoodsOpenTheGoodsPage() throws Exception {
        PromotionActivity screen = open(PromotionActivity.class);
        click(waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "智能手机 X1"));
        Intent next = TestShop.nextStarted(screen);
        assertEquals(GoodsInfoActivity.class.getName(), next.getComponent().getClassName());
        // The promotion row opens the goods page with the goods id "3" in KEY_1.
        assertEquals("3", next.getStringExtra("KEY_1"));
    }

    @Test
    public void nearbyStoresByDistanceAndCategoryThenOneStore() throws Exception {
        // Fixes the device position through a debug property; close clears it again.
        System.setProperty("debug.baidu.location", "39.98,116.31");
        // Granted up front so that the screen's location permission check passes without a prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NearbyActivity nearby = open(NearbyActivity.class);
        // The distance button orders the stores by distance from the fixed position.
        click(nearby, R.id.btn_distance);
        // nearest first: the store 0.6 km away, then Shanghai and Hangzhou
        TestShop.waitFor(() -> {
            android.support.v7.widget.RecyclerView stores = list(nearby.getWindow().getDecorView(), R.id.recycler_view);
            return stores.getAdapter() != null && stores.getAdapter().getItemCount() == 3
                    && texts(row(stores, 0)).contains("远山数码") && texts(row(stores, 2)).contains("青禾食品");
        });
        String metres = text(row(list(nearby.getWindow().getDecorView(), R.id.recycler_view), 0), R.id.txt_distance);
        // The nearest store's distance is shown as whole metres, such as "600 米".
        assertTrue(metres, metres.matches("\\d+ 米"));
        LinearLayout categories = (LinearLayout) nearby.findViewById(R.id.linear_category);
        // Waits for the three category buttons; picking 美食 leaves 青禾食品 and drops 远山数码.
        TestShop.waitFor(() -> categories.getChildCount() == 3);
        click(withText(categories, "美食"));
        waitForText(nearby, "青禾食品");
        assertFalse(screen(nearby).contains("远山数码"));

        click(waitForRow(list(nearby.getWindow().getDecorView(), R.id.recycler_view), "青禾食品"));
        NearbyStoreActivity store = open(TestShop.nextStarted(nearby));
        waitForText(store, "坚果礼盒");
        assertEquals("40 分钟送达", text(store, R.id.txt_arrived));
        ((ViewPager) store.findViewById(R.id.view_pager)).setCurrentItem(1);
        click(store, R.id.linear_more);
        NearbyStoreMoreActivity more = open(TestShop.nextStarted(store));
        waitForText(more, "0571-70000003");
        assertEquals("40 分钟送达", text(more, R.id.txt_arrived));
        // The speed ratio follows compare_format, such as "高于同行 12.34%".
        assertTrue(text(more, R.id.txt_speed_ratio), text(more, R.id.txt_speed_ratio).matches(COMPARED));
    }

    @Test
    public void storeIntroductionAndContactTheSeller() throws Exception {
        // Store 502 is 远山数码; its phone, region and judging ratio come from the server.
        StoreIntroduceActivity screen = open(StoreIntroduceActivity.class, "KEY_1", "502");
        waitForText(screen, "远山数码");
        assertEquals("010-60000002", text(screen, R.id.txt_telephone));
        assertEquals("北京市 海淀区", text(screen, R.id.txt_region));
        assertTrue(text(screen, R.id.txt_judge_ratio), text(screen, R.id.txt_judge_ratio).matches(COMPARED));
        assertEquals("", text(screen, R.id.txt_store_score));
        // A guest is sent to RockyLoginActivity first; after login the same button opens the
        // private message screen.
        click(screen, R.id.contact_seller);
        assertTrue(TestShop.nextStarted(screen).getComponent().getClassName().endsWith("RockyLoginActivity"));
        login();
        click(screen, R.id.contact_seller);
        Intent chat = TestShop.nextStarted(screen);
        assertEquals(PrivyMessageDetailActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void searchWithinAStoreAndShareIt() throws Exception {
        StoreSearchActivity search = open(StoreSearchActivity.class, "KEY_1", "502");
        EditText box = (EditText) search.findViewById(R.id.edt_search);
        box.setText("耳机");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results intent keeps the store id in KEY_1 and carries the keyword in KEY_2.
        Intent next = TestShop.nextStarted(search);
        assertEquals("502", next.getStringExtra("KEY_1"));
        assertEquals("耳机", next.getStringExtra("KEY_2"));
        android.app.Activity results = open(next);
        waitForText(results, "蓝牙耳机");
        assertFalse(screen(results).contains("智能手机 X1"));
        click(results, R.id.image_more);
        // WeChat is not installed in this test, so the check accepts either "微信" on screen or some
        // started activity.
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_share));
        assertTrue(screen(results), screen(results).contains("微信") || shadowOf(results).getNextStartedActivity() != null);
    }

    @Test
    public void storeGoodsCategoryShowsItsGoods() throws Exception {
        StoreGoodsCategoryActivity screen = open(StoreGoodsCategoryActivity.class, "KEY_1", "502");
        click(waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "配件"));
        Intent next = TestShop.nextStarted(screen);
        // The 配件 category of store 502 passes its category id "5022" in KEY_3.
        assertEquals("5022", next.getStringExtra("KEY_3"));
        android.app.Activity results = open(next);
        waitForText(results, "蓝牙耳机");
        assertFalse(screen(results).contains("智能手机 X1"));

        // With the WeChat package installed, sharing starts an activity in com.tencent.mm whose
        // extras carry the store link with id 502.
        installWeChat();
        click(screen, R.id.image_more);
        click(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.linear_share));
        Intent toWeChat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertTrue(String.valueOf(toWeChat.getExtras()), String.valueOf(toWeChat.getExtras()).contains("store&id=502"));
    }

    @Test
    public void allGoodsOfAStoreOpenTheGoodsPage() throws Exception {
        StoreGoodsActivity screen = open(StoreGoodsActivity.class, "KEY_1", "503");
        click(waitForRow(list(screen.getWindow().getDecorView(), R.id.recycler_view), "进口冷萃咖啡"));
        Intent next = TestShop.nextStarted(screen);
        // The coffee of store 503 has goods id "6"; goods of other stores, such as the T-shirt,
        // are not listed.
        assertEquals("6", next.getStringExtra("KEY_1"));
        assertFalse(screen(screen).contains("纯棉短袖T恤"));

        // The store home of 502, checked by storePage; its first fragment lists the goods, and
        // 蓝牙耳机 opens goods "4".
        StoreActivity home = (StoreActivity) storePage(new Intent(app(), StoreActivity.class).putExtra("KEY_1", "502"), "蓝牙耳机", "进口冷萃咖啡");
        click(waitForRow(list(home.getSupportFragmentManager().getFragments().get(0).getView(), R.id.recycler_view), "蓝牙耳机"));
        assertEquals("4", TestShop.nextStarted(home).getStringExtra("KEY_1"));
    }

    @Test
    public void chooseACityFromTheListOrBySearch() throws Exception {
        Picked picked = new Picked();
        // Registered on the default bus so that the city picked on either screen is recorded.
        EventBus.getDefault().register(picked);
        try {
            RegionActivity region = open(RegionActivity.class);
            click(waitForRow(list(region.getWindow().getDecorView(), R.id.recycler_view), "杭州"));
            // Picked.on uses the default posting thread, so city is already set when click
            // returns; picking 杭州 (id 3) also finishes the region screen.
            assertEquals("3", picked.city);
            assertTrue(region.isFinishing());

            SearchCityActivity search = open(SearchCityActivity.class);
            EditText box = (EditText) search.findViewById(R.id.edit_search);
            // A search for "广" lists 广州, whose pick posts city id "4".
            box.setText("广");
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            click(waitForRow(list(search.getWindow().getDecorView(), R.id.recycler_view), "广州"));
            assertEquals("4", picked.city);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
            // shared default bus.
            EventBus.getDefault().unregister(picked);
        }
    }

    public static class Picked {
        String city;

        @Subscribe
        public void on(CityEvent event) {
            city = event.model.city_id;
        }
    }
}
