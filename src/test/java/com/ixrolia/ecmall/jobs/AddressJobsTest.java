/*
 * Robolectric tests of the shipping-address screens, each starting from a freshly registered and
 * logged-in user on one shared shop server. Seeding goes through the app's UserService, and server
 * state is read back the same way; the UI is reached from the account screen, and the region
 * picker dialog is driven from the form. Each test then checks both the shown rows and what the
 * server stored, so a change shows up on screen and in the data.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Application;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.mine.AddAddressActivity;
import com.ixrolia.ecmall.activity.mine.AddressActivity;
import com.ixrolia.ecmall.activity.mine.ModifyAddressActivity;
import com.ixrolia.ecmall.activity.mine.UserMenageActivity;
import com.ixrolia.ecmall.model.user.AddressModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.ValidateLogin;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

import static com.ixrolia.ecmall.jobs.AccountSteps.tapAndOpen;
import static com.ixrolia.ecmall.jobs.AccountSteps.text;
import static com.ixrolia.ecmall.jobs.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shipping-address list, adding, editing with the region picker, deleting, the default. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Shared by every test in the class and set once in server(); users registered by earlier
     * tests stay on it, so each test needs a phone number not used before.
     */
    private static ShopServer server;
    private Application app;

    @BeforeClass
    public static void server() {
        server = TestShop.useServer();
    }

    @Before
    public void freshUser() throws Exception {
        // Reset before logging in, so preferences and activities left by the previous test cannot
        // leak into this one.
        TestShop.freshProcessState();
        app = RuntimeEnvironment.getApplication();
        // A new user per test starts with no addresses, which the exact row and list counts in the
        // tests rely on.
        AccountSteps.login(AccountSteps.newUser(server, "addr123"), "addr123");
    }

    /** Adds an address through the app's service, as the add screen sends it. */
    private void addAddress(String consignee, String regionId, String regionName) {
        // The request is signed with the add action name, like the add screen's request; the code
        // "10000" is what this helper treats as success.
        Map<String, Object> map = signed("HomeUseraddress_add");
        map.put("consignee", consignee);
        map.put("region_id", regionId);
        map.put("region_name", regionName);
        map.put("address", "人民路 1 号");
        map.put("phone_mob", "13912345678");
        assertEquals("10000", ApiService.createUserService().addressAdd(map).blockingFirst().getCode());
    }

    /**
     * Builds the user id and sign pair that every address request here carries; it reads the user
     * id and token from the login, so it only works after freshUser has run.
     */
    private Map<String, Object> signed(String action) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", SPUtils.getString(app, "userId"));
        // The sign is the MD5 of the action name followed by the token, e.g.
        // "HomeUseraddress_list" plus the token for the list call.
        map.put("sign", Algorithm.md5(action + ValidateLogin.token(app)));
        return map;
    }

    /** The addresses the server holds for the user, in its order. */
    private List<AddressModel> serverAddresses() {
        // The list can be null when the user has no addresses, which the last test allows for.
        return ApiService.createUserService().addressList(signed("HomeUseraddress_list")).blockingFirst().getData().address_list;
    }

    private static AddressActivity openAddresses() throws Exception {
        UserMenageActivity account = AccountSteps.openAccountScreen();
        AddressActivity list = tapAndOpen(account, account.findViewById(R.id.user_receiving_address_rl));
        // Waits for the first refresh to end, so the rows read afterwards come from the loaded
        // data and not from an empty adapter.
        TestShop.waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) list.findViewById(R.id.refresh_layout)).isRefreshing());
        return list;
    }

    /** The shown rows, each laid out (the recycler view is measured by hand; Robolectric draws nothing). */
    private static List<View> rows(AddressActivity list) throws Exception {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        // Exact 480 by 2000 sizes are enough for the few rows these tests add; only rows that fit
        // after layout become children, so rows past the height would not be returned.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        // Measuring and laying out again on every call lets a poll see rows added or removed after
        // a reload.
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    /** Opens the region picker from the form, turns the province wheel and confirms (city and district: the first). */
    private static void pickRegion(final FragmentActivity form, int province) throws Exception {
        form.findViewById(R.id.txt_region).performClick();
        // Both the tagged fragment and its dialog must exist, because the dialog can still be null
        // just after the fragment is added.
        TestShop.waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("Region") != null
                && ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Region")).getDialog() != null);
        View dialog = ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("Region")).getDialog().getWindow().getDecorView();
        ((WheelView) dialog.findViewById(R.id.province)).setCurrentItem(province);
        dialog.findViewById(R.id.txt_confirm).performClick();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void viewMyShippingAddresses() throws Exception {
        // Two seeded addresses: the test expects the first one added in the first row, checked as
        // the default, and the second unchecked.
        addAddress("王五", "11", "上海市-上海市-浦东新区");
        addAddress("赵六", "21", "北京市-北京市-朝阳区");
        AddressActivity list = openAddresses();
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("王五", text(rows.get(0), R.id.txt_name));
        assertEquals("13912345678", text(rows.get(0), R.id.txt_phone));
        // The address line joins the region name and the street with one space.
        assertEquals("上海市-上海市-浦东新区 人民路 1 号", text(rows.get(0), R.id.txt_address));
        assertTrue(((CheckBox) rows.get(0).findViewById(R.id.check_box)).isChecked());
        assertFalse(((CheckBox) rows.get(1).findViewById(R.id.check_box)).isChecked());
    }

    @Test
    public void addAShippingAddress() throws Exception {
        final AddressActivity list = openAddresses();
        // The fresh user has no addresses, so the empty view shows before anything is added.
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        final AddAddressActivity add = tapAndOpen(list, list.findViewById(R.id.image_add));
        View form = add.getWindow().getDecorView();
        assertEquals("新 增 地 址", text(form, R.id.txt_heading));
        type(form, R.id.edit_name, "孙七");
        type(form, R.id.edit_phone, "13911112222");
        // Province index 1 is expected to show the region text below and to be stored with
        // region_id "21".
        pickRegion(add, 1);
        assertEquals("北京市-北京市-朝阳区", text(form, R.id.txt_region));
        type(form, R.id.edit_address, "建国路 8 号");
        type(form, R.id.edit_id_card, "110101199003071234");
        form.findViewById(R.id.btn_save).performClick();
        // The form must finish first; the list only gets the new row after it returns, hence the
        // second wait on the row count.
        TestShop.waitFor(add::isFinishing);
        TestShop.waitFor(() -> rows(list).size() == 1);
        assertEquals("孙七", text(rows(list).get(0), R.id.txt_name));
        AddressModel saved = serverAddresses().get(0);
        assertEquals("21", saved.region_id);
        assertEquals("110101199003071234", saved.user_no);
    }

    @Test
    public void editAnAddressWithTheRegionPicker() throws Exception {
        addAddress("王五", "11", "上海市-上海市-浦东新区");
        final AddressActivity list = openAddresses();
        final ModifyAddressActivity edit = tapAndOpen(list, rows(list).get(0).findViewById(R.id.txt_edit));
        View form = edit.getWindow().getDecorView();
        assertEquals("编 辑 地 址", text(form, R.id.txt_heading));
        assertEquals("王五", text(form, R.id.edit_name));
        assertEquals("上海市-上海市-浦东新区", text(form, R.id.txt_region));
        type(form, R.id.edit_name, "王五五");
        pickRegion(edit, 2);
        assertEquals("浙江省-杭州市-西湖区", text(form, R.id.txt_region));
        // A five-character ID number must be refused: the error text appears, the dialog closes,
        // the screen stays open and the server keeps the old name.
        type(form, R.id.edit_id_card, "12345");
        form.findViewById(R.id.btn_save).performClick();
        // Uses AccountSteps.withText to look for the error text shown on the form, polling until
        // it appears.
        TestShop.waitFor(() -> AccountSteps.withText(form, "身份证号必填哦！！！") != null);
        // Waits until the latest dialog has closed, so the second save is not blocked by it.
        TestShop.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());
        assertEquals("王五", serverAddresses().get(0).consignee);
        type(form, R.id.edit_id_card, "110101199003071234");
        form.findViewById(R.id.btn_save).performClick();
        TestShop.waitFor(edit::isFinishing);
        TestShop.waitFor(() -> "王五五".equals(text(rows(list).get(0), R.id.txt_name)));
        assertEquals("浙江省-杭州市-西湖区 人民路 1 号", text(rows(list).get(0), R.id.txt_address));
        // Province index 2 is expected to be stored with region_id "311".
        assertEquals("311", serverAddresses().get(0).region_id);
    }

    @Test
    public void deleteAnAddress() throws Exception {
        addAddress("王五", "11", "上海市-上海市-浦东新区");
        addAddress("赵六", "21", "北京市-北京市-朝阳区");
        final AddressActivity list = openAddresses();
        // Deletes the first row, which is the default, and confirms in the dialog; the remaining
        // address is then expected to become the default on the server.
        rows(list).get(0).findViewById(R.id.txt_delete).performClick();
        AccountSteps.tapInLatestDialog("确定");
        TestShop.waitFor(() -> rows(list).size() == 1);
        assertEquals("赵六", text(rows(list).get(0), R.id.txt_name));
        List<AddressModel> left = serverAddresses();
        assertEquals(1, left.size());
        assertEquals("1", left.get(0).is_default);
    }

    @Test
    public void setTheDefaultAddress() throws Exception {
        addAddress("王五", "11", "上海市-上海市-浦东新区");
        addAddress("赵六", "21", "北京市-北京市-朝阳区");
        final AddressActivity list = openAddresses();
        // Checking the second row should move the default: after the reload it is checked, the
        // first is not, and the server flags swap to "0" and "1".
        rows(list).get(1).findViewById(R.id.check_box).performClick();
        TestShop.waitFor(() -> ((CheckBox) rows(list).get(1).findViewById(R.id.check_box)).isChecked());
        assertFalse(((CheckBox) rows(list).get(0).findViewById(R.id.check_box)).isChecked());
        assertEquals("0", serverAddresses().get(0).is_default);
        assertEquals("1", serverAddresses().get(1).is_default);
    }

    @Test
    public void anAddressWithoutConsigneeIsRefusedAndTheScreenStays() throws Exception {
        final AddressActivity list = openAddresses();
        final AddAddressActivity add = tapAndOpen(list, list.findViewById(R.id.image_add));
        View form = add.getWindow().getDecorView();
        type(form, R.id.edit_phone, "13911112222");
        pickRegion(add, 0);
        type(form, R.id.edit_address, "建国路 8 号");
        type(form, R.id.edit_id_card, "110101199003071234");
        form.findViewById(R.id.btn_save).performClick();
        TestShop.waitFor(() -> AccountSteps.withText(form, "收货人姓名为空") != null);
        assertFalse(add.isFinishing());
        // Calls the server twice; either a null or an empty list means nothing was saved.
        assertTrue(serverAddresses() == null || serverAddresses().isEmpty());
    }
}
