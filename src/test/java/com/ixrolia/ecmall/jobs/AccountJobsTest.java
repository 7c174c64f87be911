/*
 * Drives login, registration, password recovery and changes, the mine tab and the account screens
 * through the real activities against the shop server, then confirms each outcome with the server
 * itself. A Robolectric shadow swaps in CityGeocoder, so the test controls which province a
 * location resolves to. The static server comes from @BeforeClass. device() runs before each test:
 * it resets process state, grants location and camera, and places the device at a fixed network
 * fix. Tests advance by pumping the main looper with TestShop.waitFor until a screen finishes or a
 * toast appears. SMS codes are read from the server, and me() queries the user centre directly.
 */
package com.ixrolia.ecmall.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.WebContentActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.login.RockyLoginFragment;
import com.ixrolia.ecmall.activity.login.RockyRegisterFragment;
import com.ixrolia.ecmall.activity.main.mine.RockyMineFragment;
import com.ixrolia.ecmall.activity.mine.MyInfoActivity;
import com.ixrolia.ecmall.activity.mine.UpdateEmailActivity;
import com.ixrolia.ecmall.activity.mine.UpdatePasswordActivity;
import com.ixrolia.ecmall.activity.mine.UpdatePhoneActivity;
import com.ixrolia.ecmall.activity.mine.UserMenageActivity;
import com.ixrolia.ecmall.activity.register.RegisPassActivity;
import com.ixrolia.ecmall.activity.register.RegisterActivity;
import com.ixrolia.ecmall.activity.update.UpdateCommitActivity;
import com.ixrolia.ecmall.activity.update.UpdateSmsActivity;
import com.ixrolia.ecmall.model.mine.MineLoginEvent;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.Const;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.ValidateLogin;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static com.ixrolia.ecmall.jobs.AccountSteps.fragment;
import static com.ixrolia.ecmall.jobs.AccountSteps.tapAndOpen;
import static com.ixrolia.ecmall.jobs.AccountSteps.text;
import static com.ixrolia.ecmall.jobs.AccountSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, passwords, the account page and its screens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountJobsTest.CityGeocoder.class)
public class AccountJobsTest {

    /**
     * Shared by all tests; it supplies the base URL and the SMS code last sent to each phone.
     */
    private static ShopServer server;
    /**
     * Set in device() before each test.
     */
    private Application app;

    /** The device's geocoder: every place lies in the province the test names (Shanghai unless set). */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Static, so a test can change it before opening a screen; device() restores it before
         * each test.
         */
        static String province = "上海市";

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // A null province yields no address, so the register tab finds no city.
            if (province == null) return new ArrayList<>();
            Address address = new Address(Locale.CHINA);
            // Only the admin area is set; every other field of the address stays empty.
            address.setAdminArea(province);
            return Collections.singletonList(address);
        }
    }

    @BeforeClass
    public static void server() {
        server = TestShop.useServer();
    }

    @Before
    public void device() throws Exception {
        // Runs again before every test, not only in @BeforeClass, so EventBus subscribers and the
        // click debounce left by an earlier test in this class are cleared as well.
        TestShop.freshProcessState();
        app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so flows are not stopped by a request; the
        // permission-dialog test denies location itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // The last known network fix (31.23, 121.47); moveDevice replays it as a new fix.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        CityGeocoder.province = "上海市";
    }

    /**
     * Opens the login screen and waits until the register tab fragment exists and has its view, so
     * callers can use either tab's form right away.
     */
    private static RockyLoginActivity loginScreen() throws Exception {
        final RockyLoginActivity login = Robolectric.buildActivity(RockyLoginActivity.class).setup().get();
        TestShop.waitFor(() -> fragment(login, RockyRegisterFragment.class) != null
                && fragment(login, RockyRegisterFragment.class).getView() != null);
        return login;
    }

    /**
     * Calls the user centre through the app's own service, using the stored user id and a sign of
     * md5("HomeUserIndex" + token). It returns the response data, which is null when the server
     * refuses, as logOut checks with a stale token.
     */
    private MineModel me() {
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", SPUtils.getString(app, "userId"));
        p.put("sign", Algorithm.md5("HomeUserIndex" + ValidateLogin.token(app)));
        return ApiService.createUserService().userCenter(p).blockingFirst().getData();
    }

    /**
     * Remembers the previous code, so a resend to the same phone counts only once the server holds
     * a different code. It also waits until the button is disabled, the sign that the app accepted
     * the send. For example, before "123456", then "654321" with the button disabled, and the
     * method returns.
     */
    private void sendCodeAndWait(View button, final String phone) throws Exception {
        String before = server.smsCode(phone);
        button.performClick();
        TestShop.waitFor(() -> server.smsCode(phone) != null && !server.smsCode(phone).equals(before)
                && !button.isEnabled());
    }

    /** Types a new phone, its code from the server and a password into the register tab; returns the phone. */
    private String fillRegisterForm(View form) throws Exception {
        // A fresh phone for each call, so registrations never collide with an existing account.
        String phone = AccountSteps.newPhone();
        type(form, R.id.base_account_edit, phone);
        sendCodeAndWait(form.findViewById(R.id.base_sms_code), phone);
        type(form, R.id.base_sms_captcha, server.smsCode(phone));
        type(form, R.id.base_password_edit, "secret1");
        type(form, R.id.base_password_input_edit, "secret1");
        return phone;
    }

    /** The device reports a new network fix. */
    private void moveDevice() {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation delivers the last known fix to the location listeners; the idle runs
        // callbacks posted to the main looper.
        shadowOf(manager).simulateLocation(manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void loginFromTheMineTabShowsTheUser() throws Exception {
        // Logged out at first, so the login link is visible on the mine tab.
        RockyMineFragment mine = AccountSteps.openMineTab();
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tv_login).getVisibility());
        RockyLoginActivity login = tapAndOpen(mine.getActivity(), mine.getView().findViewById(R.id.tv_login));
        View form = fragment(login, RockyLoginFragment.class).getView();
        type(form, R.id.account, "tester");
        type(form, R.id.password, "test123");
        form.findViewById(R.id.login).performClick();
        // The login screen finishes itself on success; waitFor pumps the looper until it does.
        TestShop.waitFor(login::isFinishing);
        // The seeded user "tester" has user id "1" on the server.
        assertEquals("1", SPUtils.getString(app, "userId"));
        assertFalse(ValidateLogin.token(app).isEmpty());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The tab refreshes asynchronously after login, so the test waits for the user name to
        // show.
        TestShop.waitFor(() -> "tester".equals(text(mine.getView(), R.id.tv_user_name)));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void registerInTheLoginScreensTab() throws Exception {
        RockyLoginActivity login = loginScreen();
        ((ViewPager) login.findViewById(R.id.view_pager)).setCurrentItem(1);
        View form = fragment(login, RockyRegisterFragment.class).getView();
        String phone = fillRegisterForm(form);
        ((CheckBox) form.findViewById(R.id.cb_queren)).setChecked(true);
        form.findViewById(R.id.btn_sure).performClick();
        TestShop.waitFor(login::isFinishing);
        assertEquals(phone, SPUtils.getString(app, "userName"));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The server now knows the phone as the name of the logged-in user.
        assertEquals(phone, me().getUser_name());
    }

    @Test
    public void registerThroughTheTwoStepScreens() throws Exception {
        RockyMineFragment mine = AccountSteps.openMineTab();
        RockyLoginActivity login = tapAndOpen(mine.getActivity(), mine.getView().findViewById(R.id.tv_login));
        // The login form's bottom-left link leads to the first of the two registration screens.
        RegisterActivity step1 = tapAndOpen(login, fragment(login, RockyLoginFragment.class).getView().findViewById(R.id.base_bottom_lift));
        String phone = AccountSteps.newPhone();
        type(step1.getWindow().getDecorView(), R.id.base_account_edit, phone);
        sendCodeAndWait(step1.findViewById(R.id.base_sms_code), phone);
        type(step1.getWindow().getDecorView(), R.id.base_sms_captcha, server.smsCode(phone));
        RegisPassActivity step2 = tapAndOpen(step1, step1.findViewById(R.id.base_submit));
        type(step2.getWindow().getDecorView(), R.id.base_password_edit, "secret2");
        type(step2.getWindow().getDecorView(), R.id.base_password_input_edit, "secret2");
        step2.findViewById(R.id.base_password_submit).performClick();
        TestShop.waitFor(step2::isFinishing);
        // Finishing the password step also finishes the phone step and the login screen behind it.
        assertTrue(step1.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals(phone, SPUtils.getString(app, "userName"));
        assertEquals(phone, me().getUser_name());
        TestShop.waitFor(() -> phone.equals(text(mine.getView(), R.id.tv_user_name)));
        assertEquals(View.GONE, mine.getView().findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void recoverAForgottenPasswordBySms() throws Exception {
        // Creates an account on the server with password "before1" and returns its phone.
        String phone = AccountSteps.newUser(server, "before1");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register screen's bottom-right link opens SMS recovery.
        UpdateSmsActivity step1 = tapAndOpen(register, register.findViewById(R.id.base_bottom_right));
        type(step1.getWindow().getDecorView(), R.id.base_account_edit, phone);
        sendCodeAndWait(step1.findViewById(R.id.base_sms_code), phone);
        type(step1.getWindow().getDecorView(), R.id.base_sms_captcha, server.smsCode(phone));
        UpdateCommitActivity step2 = tapAndOpen(step1, step1.findViewById(R.id.base_submit));
        type(step2.getWindow().getDecorView(), R.id.base_password_edit, "after11");
        type(step2.getWindow().getDecorView(), R.id.base_password_input_edit, "after11");
        step2.findViewById(R.id.base_password_submit).performClick();
        // On success the last recovery step starts the login screen.
        Intent next = TestShop.nextStarted(step2);
        assertEquals(RockyLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(step2.isFinishing());
        assertTrue(step1.isFinishing());
        // AccountSteps.login returns null when the server refuses, so the old password must now
        // fail.
        assertNull(AccountSteps.login(phone, "before1"));
        assertNotNull(AccountSteps.login(phone, "after11"));
    }

    @Test
    public void resetThePasswordFromTheLoginScreen() throws Exception {
        String phone = AccountSteps.newUser(server, "before2");
        RockyLoginActivity login = loginScreen();
        View form = fragment(login, RockyLoginFragment.class).getView();
        type(form, R.id.account, phone);
        // The account typed into the login form is carried over; changePassword checks that the
        // reset screen shows it.
        UpdatePasswordActivity reset = tapAndOpen(login, form.findViewById(R.id.base_bottom_right));
        // The title is checked to confirm that the link opened the reset screen.
        assertEquals("忘 记 密 码", text(reset.getWindow().getDecorView(), R.id.base_top_content));
        changePassword(reset, phone, "after22");
        assertNotNull(AccountSteps.login(phone, "after22"));
    }

    /**
     * Shared by the reset and change paths. The screen must show the phone in its old field; then
     * the code is sent and typed, the new password is typed twice, and the screen must finish with
     * a success toast.
     */
    private void changePassword(UpdatePasswordActivity screen, String phone, String password) throws Exception {
        View root = screen.getWindow().getDecorView();
        assertEquals(phone, text(root, R.id.update_password_old_ev));
        sendCodeAndWait(root.findViewById(R.id.base_sms_code), phone);
        type(root, R.id.base_sms_captcha, server.smsCode(phone));
        type(root, R.id.update_password_new_ev, password);
        type(root, R.id.update_password_new_too_ev, password);
        root.findViewById(R.id.update_password_commit).performClick();
        TestShop.waitFor(screen::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changeTheLoginPasswordBySms() throws Exception {
        String phone = AccountSteps.newUser(server, "before3");
        // Logs in as the new user, so the account screen opens for that account.
        AccountSteps.login(phone, "before3");
        UserMenageActivity account = AccountSteps.openAccountScreen();
        UpdatePasswordActivity change = tapAndOpen(account, account.findViewById(R.id.user_modify_Password_rl));
        changePassword(change, phone, "after33");
        assertNull(AccountSteps.login(phone, "before3"));
        assertNotNull(AccountSteps.login(phone, "after33"));
    }

    @Test
    public void myAccountPageShowsUserGradePointsAndBanner() throws Exception {
        String phone = AccountSteps.newUser(server, "mine123");
        AccountSteps.login(phone, "mine123");
        RockyMineFragment mine = AccountSteps.openMineTab();
        View page = mine.getView();
        assertEquals(phone, text(page, R.id.tv_user_name));
        assertEquals("普通会员", text(page, R.id.tv_class));
        // A newly created account shows 100 points.
        assertEquals("100积分", text(page, R.id.tv_jifen));
        assertEquals("优惠券", text(page, R.id.tv_quan));
        assertEquals("钱包", text(page, R.id.tv_wallet));
        assertEquals(View.GONE, page.findViewById(R.id.tv_pending).getVisibility());
        assertEquals(phone, Const.getMineModle().getUser_name());
        assertTrue(((ViewPager) page.findViewById(R.id.banner_pager)).getAdapter().getCount() > 0);
        // a refresh keeps one dot per banner
        MineModel shown = Const.getMineModle();
        // Posting the login event makes the tab reload. The wait compares identity, so it ends
        // once Const holds a new model object.
        EventBus.getDefault().post(new MineLoginEvent(true));
        TestShop.waitFor(() -> Const.getMineModle() != shown);
        // There must still be one dot per banner after the reload; dots added without clearing the
        // old ones would make the count exceed the banner count.
        assertEquals(shown.getOrder().getBanner().size(), ((RadioGroup) page.findViewById(R.id.radio_group)).getChildCount());
        AccountSteps.tap(page, "设置");
        Intent settings = TestShop.nextStarted(mine.getActivity());
        assertEquals(UserMenageActivity.class.getName(), settings.getComponent().getClassName());
    }

    @Test
    public void logOut() throws Exception {
        AccountSteps.login(AccountSteps.newUser(server, "bye1234"), "bye1234");
        // Keeps the token so it can be put back after logout and tried against the server.
        String token = ValidateLogin.token(app);
        RockyMineFragment mine = AccountSteps.openMineTab();
        UserMenageActivity account = tapAndOpen(mine.getActivity(), mine.getView().findViewById(R.id.setting));
        account.findViewById(R.id.login_out).performClick();
        // Logging out needs confirmation in a dialog.
        AccountSteps.tapInLatestDialog("退出");
        TestShop.waitFor(account::isFinishing);
        // the mine tab keeps no figure of the user who left
        for (int id : new int[]{R.id.tv_jifen, R.id.tv_quan, R.id.tv_wallet}) {
            // "(?s).*\\d.*" matches any text holding a digit, across line breaks too; for example
            // "100积分" would fail here.
            assertFalse(text(mine.getView(), id).matches("(?s).*\\d.*"));
        }
        assertEquals("", ValidateLogin.token(app));
        assertEquals("", SPUtils.getString(app, "userId"));
        // Logout sets the stored title back to "EC Mall".
        assertEquals("EC Mall", SPUtils.getString(app, "app_title"));
        SPUtils.putString(app, "token", token);
        // Restores the old token so me() signs with it; a null result shows that the server no
        // longer accepts that token.
        assertNull(me());
    }

    @Test
    public void changeTheAvatarFromThePicker() throws Exception {
        AccountSteps.login(AccountSteps.newUser(server, "face123"), "face123");
        UserMenageActivity account = AccountSteps.openAccountScreen();
        account.findViewById(R.id.user_photo_img).performClick();
        // Tapping the photo starts the image picker for a result, possibly after a main-looper
        // turn, hence the wait.
        TestShop.waitFor(() -> shadowOf(account).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals("me.nereo.multi_image_selector.MultiImageSelectorActivity", picker.getComponent().getClassName());
        File photo = new File(account.getCacheDir(), "photo.png");
        // A 40 by 30 PNG in the cache directory serves as the chosen picture.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>(Collections.singletonList(photo.getPath()));
        // Delivers the picker's result, with the chosen path under "select_result", as the picker
        // would.
        shadowOf(account).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        TestShop.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String portrait = me().getPortrait();
        // The portrait is a relative path, so it is fetched from the base URL plus the path and
        // must answer 200.
        assertTrue(portrait, portrait.startsWith("data/files/portrait/"));
        okhttp3.Response image = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + portrait).build()).execute();
        assertEquals(200, image.code());
    }

    @Test
    public void editPersonalInfo() throws Exception {
        AccountSteps.login(AccountSteps.newUser(server, "info123"), "info123");
        UserMenageActivity account = AccountSteps.openAccountScreen();
        MyInfoActivity info = tapAndOpen(account, account.findViewById(R.id.user_photo_rl));
        View form = info.getWindow().getDecorView();
        // Waits until the loaded profile has filled the account field, so the typed values are
        // entered after the screen's own load.
        TestShop.waitFor(() -> !text(form, R.id.my_count_ev).isEmpty());
        type(form, R.id.my_info_name_ev, "李四");
        type(form, R.id.my_id_card_ev, "110101199003071234");
        form.findViewById(R.id.my_info_commit).performClick();
        TestShop.waitFor(info::isFinishing);
        // Reopens the screen to confirm that the saved values come back from the server.
        MyInfoActivity again = tapAndOpen(account, account.findViewById(R.id.user_photo_rl));
        View shown = again.getWindow().getDecorView();
        TestShop.waitFor(() -> "李四".equals(text(shown, R.id.my_info_name_ev)));
        assertEquals("110101199003071234", text(shown, R.id.my_id_card_ev));
    }

    @Test
    public void changeTheEmail() throws Exception {
        AccountSteps.login(AccountSteps.newUser(server, "mail123"), "mail123");
        UserMenageActivity account = AccountSteps.openAccountScreen();
        UpdateEmailActivity mail = tapAndOpen(account, account.findViewById(R.id.user_modify_email_rl));
        View form = mail.getWindow().getDecorView();
        type(form, R.id.modify_email_password_ev, "mail123");
        type(form, R.id.modify_email_ev, "new@example.com");
        form.findViewById(R.id.modify_email_commit).performClick();
        TestShop.waitFor(mail::isFinishing);
        assertEquals("new@example.com", me().getEmail());
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        String phone = AccountSteps.newUser(server, "phone12");
        AccountSteps.login(phone, "phone12");
        UserMenageActivity account = AccountSteps.openAccountScreen();
        assertEquals(phone, text(account.getWindow().getDecorView(), R.id.user_phone_tv));
        UpdatePhoneActivity change = tapAndOpen(account, account.findViewById(R.id.user_modify_phone_rl));
        View form = change.getWindow().getDecorView();
        assertEquals(phone, text(form, R.id.modify_phone_now_number_tv));
        // The code goes to the current phone, and that code is what confirms the change to the new
        // number.
        sendCodeAndWait(form.findViewById(R.id.modify_phone_code_btn), phone);
        String newPhone = AccountSteps.newPhone();
        type(form, R.id.modify_phone_number_ev, newPhone);
        type(form, R.id.modify_phone_code_ev, server.smsCode(phone));
        form.findViewById(R.id.modify_phone_commit).performClick();
        TestShop.waitFor(change::isFinishing);
        // Both the app's cached model and the server must hold the new number.
        assertEquals(newPhone, Const.getMineModle().getPhone_mob());
        assertEquals(newPhone, me().getPhone_mob());
    }

    @Test
    public void aboutUsAndTheUserAgreementShowTheServersPages() throws Exception {
        AccountSteps.login("tester", "test123");
        UserMenageActivity account = AccountSteps.openAccountScreen();
        WebContentActivity about = tapAndOpen(account, account.findViewById(R.id.user_about_me));
        assertEquals("关于我们", text(about.getWindow().getDecorView(), R.id.base_top_content));
        // The web view must have loaded the server page for "about us", and that page's body must
        // contain the title.
        assertServerPage(shadowOf((WebView) about.findViewById(R.id.web_content)).getLastLoadedUrl(), "index.php?m=Home&c=textarea&a=our", "关于我们");

        RockyLoginActivity login = loginScreen();
        View register = fragment(login, RockyRegisterFragment.class).getView();
        WebContentActivity terms = tapAndOpen(login, register.findViewById(R.id.tv_xieyi));
        assertEquals("用户协议", text(terms.getWindow().getDecorView(), R.id.base_top_content));
        assertServerPage(shadowOf((WebView) terms.findViewById(R.id.web_content)).getLastLoadedUrl(), "index.php?m=Home&c=textarea&a=resign", "用户协议");
    }

    /**
     * Compares the loaded URL with the base URL plus the path, then fetches the page with a
     * separate client and looks for the text in its body.
     */
    private static void assertServerPage(String url, String path, String text) throws Exception {
        assertEquals(server.baseUrl() + path, url);
        okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        assertEquals(200, page.code());
        assertTrue(page.body().string().contains(text));
    }

    @Test
    public void clearTheAppCache() throws Exception {
        AccountSteps.login("tester", "test123");
        // 3 KB in the cache, so the size label cannot read "0.00K" before clearing.
        File cached = new File(app.getCacheDir(), "pictures/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        UserMenageActivity account = AccountSteps.openAccountScreen();
        View root = account.getWindow().getDecorView();
        assertFalse("0.00K".equals(text(root, R.id.tv_cash)));
        account.findViewById(R.id.rl_clear).performClick();
        AccountSteps.tapInLatestDialog("清除");
        // Clearing has removed the file by the time the dialog tap returns, so no wait is needed.
        assertFalse(cached.exists());
        assertEquals("0.00K", text(root, R.id.tv_cash));
    }

    // ---------------------------------------------------------------- rules and error paths

    private static String wrongCode(String code) {
        // Any code other than the real one: "000000" unless the real code is "000000", in which
        // case "111111".
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersRefusal() throws Exception {
        RockyLoginActivity login = loginScreen();
        View form = fragment(login, RockyLoginFragment.class).getView();
        type(form, R.id.account, "tester");
        AccountSteps.click(form.findViewById(R.id.login));
        // The app's own checks answer at once, so these toasts are asserted without waiting; the
        // server's refusals below need waitFor.
        assertEquals("密码格式不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.account, "");
        type(form, R.id.password, "test123");
        AccountSteps.click(form.findViewById(R.id.login));
        assertEquals("此项不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.account, "tester");
        type(form, R.id.password, "wrong99");
        AccountSteps.click(form.findViewById(R.id.login));
        TestShop.waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A name with a fresh number, so no such user exists.
        type(form, R.id.account, "nobody-" + AccountSteps.newPhone());
        AccountSteps.click(form.findViewById(R.id.login));
        TestShop.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // No token is stored after any refused attempt.
        assertEquals("", ValidateLogin.token(app));
    }

    @Test
    public void registerTabNeedsTheAgreementAndTheUsersCity() throws Exception {
        // The geocoder resolves no place, so the register tab has no city.
        CityGeocoder.province = null;
        RockyLoginActivity login = loginScreen();
        View form = fragment(login, RockyRegisterFragment.class).getView();
        String phone = fillRegisterForm(form);
        // Without the agreement the agreement toast shows first; with it ticked, the missing city
        // is refused next.
        AccountSteps.click(form.findViewById(R.id.btn_sure));
        assertEquals("请先阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) form.findViewById(R.id.cb_queren)).setChecked(true);
        AccountSteps.click(form.findViewById(R.id.btn_sure));
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // Neither refusal created an account, so logging in with the form's password fails.
        assertNull(AccountSteps.login(phone, "secret1"));
    }

    @Test
    public void registerTabFindsTheCityOnceLocationIsGrantedInTheDialog() throws Exception {
        // Location is denied before the screen opens, so the screen requests it.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RockyLoginActivity login = loginScreen();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Hands the grant to the permission fragment tagged "easy_permissions", as the system
        // dialog's answer would.
        login.getFragmentManager().findFragmentByTag("easy_permissions").onRequestPermissionsResult(0x100,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        // A fix arrives after the grant and is geocoded to the default province, giving the form
        // its city.
        moveDevice();
        View form = fragment(login, RockyRegisterFragment.class).getView();
        String phone = fillRegisterForm(form);
        ((CheckBox) form.findViewById(R.id.cb_queren)).setChecked(true);
        form.findViewById(R.id.btn_sure).performClick();
        TestShop.waitFor(login::isFinishing);
        assertEquals(phone, me().getUser_name());
    }

    @Test
    public void leavingTheRegisterTabWhileTheCodeIsOnItsWayThenMovingKeepsTheAppRunning() throws Exception {
        // what a reply callback throws reaches the thread's handler, which ends the app on a device
        List<Throwable> crashes = new ArrayList<>();
        // Collects whatever reaches this thread's uncaught handler while the reply and the
        // location fix are delivered.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            ActivityController<RockyLoginActivity> screen = Robolectric.buildActivity(RockyLoginActivity.class).setup();
            TestShop.waitFor(() -> fragment(screen.get(), RockyRegisterFragment.class).getView() != null);
            View form = fragment(screen.get(), RockyRegisterFragment.class).getView();
            String phone = AccountSteps.newPhone();
            type(form, R.id.base_account_edit, phone);
            form.findViewById(R.id.base_sms_code).performClick();
            // Cancels the progress dialog and destroys the screen while the code request is still
            // in flight.
            ShadowDialog.getLatestDialog().cancel();
            screen.pause().stop().destroy();
            // The server has received the request; the 25 rounds of 20 ms then deliver its reply
            // to the destroyed screen.
            TestShop.waitFor(() -> server.smsCode(phone) != null);
            for (int i = 0; i < 25; i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            // A later fix goes to any location listener the destroyed screen left behind.
            moveDevice();
        } finally {
            // Restores the default handler even if the test fails.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void recoveryRefusesDifferentPasswordsAndAWrongCode() throws Exception {
        String phone = AccountSteps.newUser(server, "keep123");
        UpdateSmsActivity step1 = Robolectric.buildActivity(UpdateSmsActivity.class).setup().get();
        type(step1.getWindow().getDecorView(), R.id.base_account_edit, phone);
        sendCodeAndWait(step1.findViewById(R.id.base_sms_code), phone);
        // The first step accepts a wrong code; only the server refuses it, when the second step is
        // submitted.
        type(step1.getWindow().getDecorView(), R.id.base_sms_captcha, wrongCode(server.smsCode(phone)));
        UpdateCommitActivity step2 = tapAndOpen(step1, step1.findViewById(R.id.base_submit));
        View form = step2.getWindow().getDecorView();
        type(form, R.id.base_password_edit, "other11");
        type(form, R.id.base_password_input_edit, "other22");
        AccountSteps.click(form.findViewById(R.id.base_password_submit));
        // The mismatch is shown as text in the form rather than as a toast.
        assertNotNull(AccountSteps.withText(form, "两次密码不一致"));
        type(form, R.id.base_password_input_edit, "other11");
        AccountSteps.click(form.findViewById(R.id.base_password_submit));
        TestShop.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(step2.isFinishing());
        // The refused recovery left the old password in force.
        assertNotNull(AccountSteps.login(phone, "keep123"));
    }

    @Test
    public void emailAndPhoneChangesAreCheckedByTheAppAndTheServer() throws Exception {
        String phone = AccountSteps.newUser(server, "check12");
        AccountSteps.login(phone, "check12");
        UserMenageActivity account = AccountSteps.openAccountScreen();
        UpdateEmailActivity mail = tapAndOpen(account, account.findViewById(R.id.user_modify_email_rl));
        View form = mail.getWindow().getDecorView();
        type(form, R.id.modify_email_password_ev, "check12");
        type(form, R.id.modify_email_ev, "not-an-email");
        AccountSteps.click(form.findViewById(R.id.modify_email_commit));
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        type(form, R.id.modify_email_password_ev, "wrong12");
        type(form, R.id.modify_email_ev, "me@example.com");
        AccountSteps.click(form.findViewById(R.id.modify_email_commit));
        TestShop.waitFor(() -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mail.isFinishing());

        UpdatePhoneActivity change = tapAndOpen(account, account.findViewById(R.id.user_modify_phone_rl));
        View phoneForm = change.getWindow().getDecorView();
        type(phoneForm, R.id.modify_phone_number_ev, AccountSteps.newPhone());
        type(phoneForm, R.id.modify_phone_code_ev, "123456");
        AccountSteps.click(phoneForm.findViewById(R.id.modify_phone_commit));
        // A commit made before any code was requested is refused by the app without asking the
        // server.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        sendCodeAndWait(phoneForm.findViewById(R.id.modify_phone_code_btn), phone);
        type(phoneForm, R.id.modify_phone_code_ev, wrongCode(server.smsCode(phone)));
        AccountSteps.click(phoneForm.findViewById(R.id.modify_phone_commit));
        TestShop.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals(phone, me().getPhone_mob());
        // Neither change reached the server: the phone is unchanged and the email is still empty.
        assertEquals("", me().getEmail());
    }
}
