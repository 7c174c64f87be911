/*
 * Exercises search, search history, goods lists with their sorting and banners, the category and
 * brand tabs, and the favourite heart on brand and theme grids. Everything runs under Robolectric
 * against the test server. Screens are opened through HomeSteps, and each navigation is checked by
 * reading the intent the current activity started and then opening it. SearchHistoryHelper is a
 * single shared store that outlives any one screen, and the history tests depend on that. Every
 * test ends with HomeSteps.closeAll. Small helpers turn chips, goods rows and heart icons into
 * plain strings and ids so the asserts compare values.
 */
package com.ixrolia.ecmall.jobs;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.goodsdetail.GoodsDetailActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.main.classify.RockyBrandFrag;
import com.ixrolia.ecmall.activity.main.classify.RockyBrandSquareActivity;
import com.ixrolia.ecmall.activity.main.classify.RockyClassifyFrag;
import com.ixrolia.ecmall.activity.main.classify.RockyClassifyFragment;
import com.ixrolia.ecmall.activity.main.index.HandPickFragment;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.index.LimitedFragment;
import com.ixrolia.ecmall.activity.main.index.RockyIndexFragment;
import com.ixrolia.ecmall.activity.recomment.RockyEditRecommentActivity;
import com.ixrolia.ecmall.activity.search.RockySearchActivity;
import com.ixrolia.ecmall.activity.search.SearchHistoryHelper;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.classify.RockyBrandSquareModel;
import com.ixrolia.ecmall.model.classify.RockyClassifyModel;
import com.ixrolia.ecmall.model.store.RockyEditRecommendModel;
import com.ixrolia.ecmall.model.store.RockyStoreModel;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ixrolia.ecmall.jobs.HomeSteps.adapter;
import static com.ixrolia.ecmall.jobs.HomeSteps.shownRow;
import static com.ixrolia.ecmall.jobs.HomeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Runs once so every test in the class talks to the server TestShop is set to use.
     */
    @BeforeClass
    public static void server() {
        TestShop.useServer();
    }

    @After
    public void close() {
        // Runs after each test, so the next test does not start with screens left over from this
        // one.
        HomeSteps.closeAll();
    }

    /** Home screen with its feed loaded (the search screens read the hot words it keeps). */
    private static IndexActivity home() throws Exception {
        // The hand-pick and limited lists are read with row counts 3 and 2 before the index is
        // returned to callers.
        IndexActivity index = HomeSteps.settled(HomeSteps.open(IndexActivity.class));
        RockyIndexFragment home = HomeSteps.fragment(index.getSupportFragmentManager(), RockyIndexFragment.class);
        HomeSteps.list(HomeSteps.fragment(home.getChildFragmentManager(), HandPickFragment.class).getView(), 3);
        HomeSteps.list(HomeSteps.fragment(home.getChildFragmentManager(), LimitedFragment.class).getView(), 2);
        return index;
    }

    private static RockySearchActivity openSearch() throws Exception {
        IndexActivity index = home();
        // The search box on the home fragment starts the search screen, which is then opened from
        // that intent.
        HomeSteps.fragment(index.getSupportFragmentManager(), RockyIndexFragment.class).getView().findViewById(R.id.search).performClick();
        return HomeSteps.open(TestShop.nextStarted(index));
    }

    private static List<String> chips(RockySearchActivity search, int list) throws Exception {
        RecyclerView rv = search.findViewById(list);
        List<String> out = new ArrayList<>();
        // shownRow binds row i so its flow_text can be read, giving the chip labels in adapter
        // order.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(shownRow(rv, i), R.id.flow_text));
        return out;
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only goods beans are kept; any other item type in the adapter is skipped, so the names
        // come back in display order.
        for (Object o : adapter(rv).getItems()) {
            if (o instanceof RockyStoreModel.GoodsListBean) out.add(((RockyStoreModel.GoodsListBean) o).getGoods_name());
        }
        return out;
    }

    /** Searches for what the box holds, as the keyboard's search key does, and opens the result list. */
    private static StoreActivity search(RockySearchActivity search) throws Exception {
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen finishes itself as it starts the result list.
        assertTrue(search.isFinishing());
        return HomeSteps.open(TestShop.nextStarted(search));
    }

    @Test
    public void searchByHotWordListsMatchingGoodsAndKeepsTheWordInHistory() throws Exception {
        RockySearchActivity search = openSearch();
        EditText box = search.findViewById(R.id.et_search);
        // The box starts with the default keyword 耳机, and the hot chips follow in the order the
        // server gave them.
        assertEquals("耳机", box.getText().toString());
        assertEquals(Arrays.asList("T恤", "手机", "咖啡"), chips(search, R.id.rv_hot));

        // Tapping the second hot chip copies its word into the box before searching.
        shownRow((RecyclerView) search.findViewById(R.id.rv_hot), 1).performClick();
        assertEquals("手机", box.getText().toString());
        StoreActivity list = search(search);
        assertEquals("手机", list.getIntent().getStringExtra("keyword"));
        RecyclerView rv = HomeSteps.list(list.getWindow().getDecorView(), 1);
        // Searching 手机 lists only the one matching goods.
        assertEquals(Arrays.asList("智能手机 X1"), names(rv));

        RockySearchActivity again = openSearch();
        // The newest search heads the history, and the clear row appears once history is
        // non-empty.
        assertEquals("手机", chips(again, R.id.rv_history).get(0));
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_clear).getVisibility());

        // the limited-time offers kept by the home screen show below; one opens its goods
        RecyclerView offers = again.findViewById(R.id.rv_limit);
        assertEquals(2, offers.getAdapter().getItemCount());
        shownRow(offers, 1).performClick();
        // The second offer row opens goods 5 and finishes the search screen.
        assertEquals("5", TestShop.nextStarted(again).getStringExtra("goods_id"));
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyBoxSearchesTheDefaultKeywordAndHistoryKeepsTenNewestWithoutRepeats() throws Exception {
        RockySearchActivity search = openSearch();
        search.findViewById(R.id.iv_clear_et).performClick();
        // Clearing the box also hides the clear button itself.
        assertEquals(View.GONE, search.findViewById(R.id.iv_clear_et).getVisibility());
        StoreActivity list = search(search);
        // With an empty box, the search falls back to the default keyword 耳机.
        assertEquals("耳机", list.getIntent().getStringExtra("keyword"));
        assertEquals(Arrays.asList("蓝牙耳机"), names(HomeSteps.list(list.getWindow().getDecorView(), 1)));

        SearchHistoryHelper history = SearchHistoryHelper.getInstance();
        // From here the history store is exercised directly, with no screen involved.
        history.clearAll();
        for (int i = 1; i <= 12; i++) history.insertHistoryData("词" + i);
        history.insertHistoryData("词5");
        List<String> kept = history.queryAll();
        // Twelve inserts keep 词12 down to 词3 and drop 词1 and 词2. Re-inserting 词5 moves it to the
        // front instead of adding a copy, so the list runs 词5, 词12, … and stays at 10.
        assertEquals(10, kept.size());
        assertEquals("词5", kept.get(0));
        assertEquals("词12", kept.get(1));
        assertEquals(1, kept.stream().filter("词5"::equals).count());
        assertFalse(history.queryAll().contains("词2"));
    }

    @Test
    public void clearingTheHistoryEmptiesTheChips() throws Exception {
        // History stored before the screen opens shows as its first chip.
        SearchHistoryHelper.getInstance().insertHistoryData("咖啡");
        RockySearchActivity search = openSearch();
        assertEquals("咖啡", chips(search, R.id.rv_history).get(0));
        search.findViewById(R.id.iv_clear_all).performClick();
        // The main looper is idled so the UI updates posted by the clear have run before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.rv_history)).getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.rl_clear).getVisibility());
        // A newly opened search screen also hides the clear row, so the stored history was
        // emptied, not just this adapter.
        assertTrue(openSearch().findViewById(R.id.rl_clear).getVisibility() == View.GONE);
    }

    /**
     * Opens the goods list with one extra naming what to list: a keyword, a category id or goods
     * ids.
     */
    private static StoreActivity goodsList(String key, String value) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class);
        intent.putExtra(key, value);
        return HomeSteps.open(intent);
    }

    @Test
    public void goodsListSortsByPriceBothWaysAndByNewest() throws Exception {
        StoreActivity list = goodsList("cate_id", "2");
        RecyclerView rv = HomeSteps.list(list.getWindow().getDecorView(), 2);
        assertEquals(2, names(rv).size());
        assertEquals("智能手机 X1", text(shownRow(rv, 0), R.id.tv_goods_name));
        assertTrue(((ViewPager) list.findViewById(R.id.banner_pager)).getCurrentItem() > 0); // banner can swipe back

        // the first reply is awaited by its new rows, since it lists the goods in the same order
        Object before = adapter(rv).getItem(0);
        list.findViewById(R.id.rb_price).performClick();
        TestShop.waitFor(() -> adapter(rv).getItem(0) != before && names(rv).get(0).equals("智能手机 X1"));
        // The second tap reverses the price order, putting 蓝牙耳机 at ￥299.00 first.
        list.findViewById(R.id.rb_price).performClick();
        TestShop.waitFor(() -> names(rv).size() == 2 && names(rv).get(0).equals("蓝牙耳机"));
        assertEquals("￥299.00", text(shownRow(rv, 0), R.id.tv_goods_price));

        // Newest-first also leads with 蓝牙耳机, so the full order is checked once the reply has
        // arrived.
        list.findViewById(R.id.rb_new).performClick();
        TestShop.waitFor(() -> names(rv).size() == 2 && names(rv).get(0).equals("蓝牙耳机"));
        assertEquals(Arrays.asList("蓝牙耳机", "智能手机 X1"), names(rv));

        // The second row opens goods 3 in the goods detail screen.
        shownRow(rv, 1).performClick();
        Intent detail = TestShop.nextStarted(list);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("goods_id"));
    }

    @Test
    public void listOfTheGoodsOfATileAndAnEmptyResult() throws Exception {
        StoreActivity tile = goodsList("goods_id", "5,6");
        RecyclerView rv = HomeSteps.list(tile.getWindow().getDecorView(), 2);
        // Goods ids "5,6" list exactly those two goods; only size and membership are checked, not
        // order.
        assertEquals(Arrays.asList("进口冷萃咖啡", "坚果礼盒").size(), names(rv).size());
        assertTrue(names(rv).containsAll(Arrays.asList("进口冷萃咖啡", "坚果礼盒")));
        // a banner here lists its goods in this list
        ViewPager banner = tile.findViewById(R.id.banner_pager);
        TestShop.waitFor(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        // Clicking the first banner page replaces the rows with that banner's goods, in its order.
        TestShop.waitFor(() -> names(rv).equals(Arrays.asList("纯棉短袖T恤", "防风夹克")));

        StoreActivity none = goodsList("keyword", "没有这种商品");
        // An unmatched keyword shows the no_data toast and the empty view.
        TestShop.waitFor(() -> none.getString(R.string.no_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, none.findViewById(R.id.empty_view).getVisibility());
    }

    private static RockyClassifyFragment categoryTab(IndexActivity index) throws Exception {
        index.findViewById(R.id.btn_category).performClick();
        // The looper is idled so the tab switch's fragment transaction has run before the fragment
        // is looked up.
        ShadowLooper.idleMainLooper();
        return HomeSteps.fragment(index.getSupportFragmentManager(), RockyClassifyFragment.class);
    }

    @Test
    public void categoryTabShowsCategoriesAndHotCategoriesThatOpenTheirGoods() throws Exception {
        IndexActivity index = home();
        RockyClassifyFragment tab = categoryTab(index);
        // The category tab's search hint shows the same default keyword as the search box.
        assertEquals("耳机", text(tab.getView(), R.id.search));
        // Seven rows: plain categories come first, then a 热门分类 header stored as a plain string at
        // position 3, then hot-category beans.
        RecyclerView rv = HomeSteps.list(HomeSteps.fragment(tab.getChildFragmentManager(), RockyClassifyFrag.class).getView(), 7);
        RecyclerAdapter a = adapter(rv);
        assertEquals("服饰", text(shownRow(rv, 0), R.id.tv_goods));
        assertEquals("热门分类", a.getItem(3));
        assertEquals("热门分类", text(shownRow(rv, 3), R.id.txt_name));
        assertTrue(a.getItem(4) instanceof RockyClassifyModel.CatelBean);
        // A hot-category row shows its name as the second child of goods_layout and leaves its
        // price empty.
        assertEquals("T恤", ((TextView) ((ViewGroup) shownRow(rv, 4).findViewById(R.id.goods_layout)).getChildAt(1)).getText().toString());
        assertEquals("", text(shownRow(rv, 4), R.id.txt_price));
        ViewPager banner = tab.getView().findViewById(R.id.banner_pager);
        TestShop.waitFor(() -> banner.getAdapter() != null && banner.getChildCount() > 0);

        // The second plain category opens the goods list for category 2.
        shownRow(rv, 1).performClick();
        Intent list = TestShop.nextStarted(index);
        assertEquals(StoreActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("cate_id"));
        StoreActivity goods = HomeSteps.open(list);
        assertTrue(names(HomeSteps.list(goods.getWindow().getDecorView(), 2)).contains("蓝牙耳机"));

        // A hot category opens its own category id, 21 for row 5.
        shownRow(rv, 5).performClick();
        assertEquals("21", TestShop.nextStarted(index).getStringExtra("cate_id"));

        // back on the tab after 首页, the same tab shows its banner again
        index.findViewById(R.id.btn_index).performClick();
        // Idled so the switch to the home tab has taken effect before switching back.
        ShadowLooper.idleMainLooper();
        ViewPager again = categoryTab(index).getView().findViewById(R.id.banner_pager);
        TestShop.waitFor(() -> again.getAdapter() != null && again.getChildCount() > 0);
    }

    private static RockyBrandSquareActivity openBrand(IndexActivity index, int position) throws Exception {
        RockyClassifyFragment tab = categoryTab(index);
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView rv = HomeSteps.list(HomeSteps.fragment(tab.getChildFragmentManager(), RockyBrandFrag.class).getView(), 3);
        shownRow(rv, position).performClick();
        return HomeSteps.open(TestShop.nextStarted(index));
    }

    @Test
    public void brandsOpenTheBrandsGoods() throws Exception {
        IndexActivity index = home();
        RockyClassifyFragment tab = categoryTab(index);
        // The category tab has two pages, categories and brands.
        assertEquals(2, ((TabLayout) tab.getView().findViewById(R.id.tab_layout)).getTabCount());
        RockyBrandSquareActivity brand = openBrand(index, 1);
        // The brand row passes its name and logo path to the brand screen as extras.
        assertEquals("远山", brand.getIntent().getStringExtra("brand_name"));
        assertEquals("data/files/brand/2.png", brand.getIntent().getStringExtra("logo"));
        RecyclerView rv = HomeSteps.list(brand.getWindow().getDecorView(), 2);
        assertEquals(2, adapter(rv).getItemCount());
        assertEquals("远山", text(shownRow(rv, 0), R.id.tv_goods_brand));
        shownRow(rv, 0).performClick();
        Intent detail = TestShop.nextStarted(brand);
        // A goods row opens the detail screen with that bean's own goods_id.
        assertEquals(((RockyBrandSquareModel.GoodsListBean) adapter(rv).getItem(0)).getGoods_id(), detail.getStringExtra("goods_id"));
    }

    private static int heart(View row) {
        // Returns the resource id the heart drawable was made from, so tests can compare it with
        // h_1 and h_2.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartOnABrandGridTogglesTheFavourite() throws Exception {
        // Favourites need a logged-in user; the logged-out case at the end opens the login screen
        // instead.
        HomeSteps.login("tester", "test123");
        RockyBrandSquareActivity brand = openBrand(home(), 0);
        RecyclerView rv = HomeSteps.list(brand.getWindow().getDecorView(), 2);
        // The starting state comes from the server, so every expectation covers both cases: h_1
        // when collected, h_2 when not.
        final boolean before = ((RockyBrandSquareModel.GoodsListBean) adapter(rv).getItem(0)).isCollect();
        assertEquals(before ? R.mipmap.h_1 : R.mipmap.h_2, heart(shownRow(rv, 0)));

        HomeSteps.tap(shownRow(rv, 0), "喜欢");
        // The wait is on the adapter's bean, so it passes only once the item itself reports the
        // flipped state.
        TestShop.waitFor(() -> adapter(rv).getItemCount() > 0
                && ((RockyBrandSquareModel.GoodsListBean) adapter(rv).getItem(0)).isCollect() != before);
        assertEquals(before ? "删除成功" : "添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before ? R.mipmap.h_2 : R.mipmap.h_1, heart(shownRow(rv, 0)));

        // A second tap, this time directly on iv_like, must restore the original state, leaving
        // the server as the test found it.
        shownRow(rv, 0).findViewById(R.id.iv_like).performClick();
        TestShop.waitFor(() -> adapter(rv).getItemCount() > 0
                && ((RockyBrandSquareModel.GoodsListBean) adapter(rv).getItem(0)).isCollect() == before);
    }

    @Test
    public void heartOnAThemeGridTogglesTheFavourite() throws Exception {
        HomeSteps.login("tester", "test123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RockyEditRecommentActivity.class);
        intent.putExtra("theme_id", "2");
        RockyEditRecommentActivity theme = HomeSteps.open(intent);
        RecyclerView rv = HomeSteps.list(theme.getWindow().getDecorView(), 3);
        // Position 2 is the goods row toggled here; the wait below also requires the grid to keep
        // all 3 rows.
        final boolean before = ((RockyEditRecommendModel.GoodsBean) adapter(rv).getItem(2)).isCollect();

        shownRow(rv, 2).findViewById(R.id.iv_like).performClick();
        TestShop.waitFor(() -> adapter(rv).getItemCount() == 3
                && ((RockyEditRecommendModel.GoodsBean) adapter(rv).getItem(2)).isCollect() != before);
        assertEquals(before ? "删除成功" : "添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before ? R.mipmap.h_2 : R.mipmap.h_1, heart(shownRow(rv, 2)));

        shownRow(rv, 2).findViewById(R.id.iv_like).performClick();
        TestShop.waitFor(() -> adapter(rv).getItemCount() == 3
                && ((RockyEditRecommendModel.GoodsBean) adapter(rv).getItem(2)).isCollect() == before);
        // The restoring tap gives the opposite toast from the first.
        assertEquals(before ? "添加成功" : "删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartWhenLoggedOutOpensTheLoginOnBothGrids() throws Exception {
        Intent theme = new Intent(RuntimeEnvironment.getApplication(), RockyEditRecommentActivity.class).putExtra("theme_id", "2");
        Intent brand = new Intent(RuntimeEnvironment.getApplication(), RockyBrandSquareActivity.class)
                .putExtra("brand_name", "晨光").putExtra("logo", "data/files/brand/1.png");
        // The same check runs on the theme grid and then the brand grid.
        for (Intent intent : Arrays.asList(theme, brand)) {
            android.app.Activity grid = HomeSteps.open(intent);
            RecyclerView rv = HomeSteps.list(grid.getWindow().getDecorView(), 2);
            // When the grid leads with a ThemeBean row, its first goods is at position 1;
            // otherwise goods start at 0.
            int goods = adapter(rv).getItem(0) instanceof RockyEditRecommendModel.ThemeBean ? 1 : 0;
            shownRow(rv, goods).findViewById(R.id.iv_like).performClick();
            assertEquals(RockyLoginActivity.class.getName(), TestShop.nextStarted(grid).getComponent().getClassName());
            ShadowLooper.idleMainLooper();
            // After idling, nothing else has been started, so the heart tap opened only the login
            // screen.
            assertNull(shadowOf(grid).getNextStartedActivity());
            // Closed inside the loop so the second grid opens with nothing left over from the
            // first.
            HomeSteps.closeAll();
        }
    }
}
