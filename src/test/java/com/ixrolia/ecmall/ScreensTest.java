/*
 * Opens each activity declared in the app's manifest under Robolectric as a logged-in user against
 * the shop server, then builds every remaining public fragment and every view holder on its own,
 * and fails once at the end with all problems listed. The single test drives everything: open
 * builds and settles a screen, collectFragments records which fragment classes already showed a
 * view, and check wraps each step so one broken screen does not stop the rest. Errors that never
 * reach the test thread's call stack land in the shared thrown list through the thread's uncaught
 * handler and RxJava's error hook, and check reads that list after each step. Every action is
 * followed by settle, so server replies are delivered on the main looper before anything is
 * inspected.
 */
package com.ixrolia.ecmall;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.baidu.location.LocationClient;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.mine.MineFragment;
import com.ixrolia.ecmall.activity.mine.AddressActivity;
import com.ixrolia.ecmall.activity.nearby.NearbyActivity;
import com.ixrolia.ecmall.activity.wish_list.MyWishListActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.model.integral.IntegralGoodsModel;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.model.nearby.NearbyStoreModel;
import com.ixrolia.ecmall.model.user.AddressModel;
import com.ixrolia.ecmall.model.wallet.BankModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.Network;
import com.ixrolia.ecmall.util.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every Activity of the manifest opens (logged in as tester, with the extras its starters
 * pass) and every Fragment and view holder binds its views; all failures are reported at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * One entry per failed step, formed as "name: innermost throwable at first app frame"; the
     * final assertion prints them all and requires none.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Fragment classes already seen with a view, or as dialog fragments, inside a live screen; the
     * standalone fragment sweep skips these.
     */
    private final Set<Class<?>> boundFragments = new HashSet<>();
    /** Errors thrown on the main looper or in Rx streams, which Robolectric and RxJava only print. */
    private final List<Throwable> thrown = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Must run before the application is created, which is why it sits in a static
        // @BeforeClass method.
        TestShop.useServer();
    }

    @Test
    public void everyScreenFragmentAndHolderBinds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Uncaught errors of this thread go to thrown; settle idles the main looper on this
        // thread, so exceptions from posted callbacks are captured here rather than only printed.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> thrown.add(e));
        RxJavaPlugins.setErrorHandler(thrown::add);
        // The location property is cleared again in reset(); the NearbyActivity check below
        // expects its first part, "31.2304", as the latitude.
        System.setProperty(LocationClient.LOCATION_SETTING, "31.2304,121.4737");
        // Logs in before any screen opens, so every screen reads the stored user id and token as a
        // signed-in user would.
        login(app);
        // Keyed by simple class name; a screen with no entry gets null and open adds no extras.
        Map<String, Bundle> extras = extras();
        // The home screen first, every tab, as a user would: the mine tab fills Const.mineModel.
        IndexActivity index = open(IndexActivity.class, null).get();
        // The permission request is recorded by Robolectric as a started activity whose intent
        // carries the requested names under EXTRA_REQUEST_PERMISSIONS_NAMES, and CAMERA must be
        // one of them.
        check("IndexActivity permission request", () -> assertTrue(Arrays.asList(shadowOf(index).getNextStartedActivity()
                .getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)).contains(Manifest.permission.CAMERA)));
        // The user allows them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Taps category, cart and mine, then goes back to the home tab; each tap is settled and
        // its fragments collected, so the tab fragments count as bound and are not rebuilt bare
        // later.
        for (int id : new int[]{R.id.btn_category, R.id.btn_shopping_car, R.id.btn_mine, R.id.btn_index}) {
            // The step name uses the view's resource entry name, for example "IndexActivity tab
            // btn_mine".
            check("IndexActivity tab " + index.getResources().getResourceEntryName(id), () -> {
                index.findViewById(id).performClick();
                settle();
                collectFragments(index.getSupportFragmentManager());
            });
        }
        // GET_ACTIVITIES fills the activities array with every activity of the manifest, in
        // manifest order.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            Class<?> cls = Class.forName(info.name);
            // IndexActivity is skipped because it was opened and driven tab by tab above and stays
            // open as the host for later steps.
            if (cls != IndexActivity.class) {
                // open returns null only when building the activity itself failed, and that
                // failure is already recorded; the later steps therefore test c for null.
                ActivityController<?> c = open(cls.asSubclass(Activity.class), extras.get(cls.getSimpleName()));
                // CLICKS names one view to tap once the screen has loaded; the dialog it opens is
                // settled and its fragments collected. The cast assumes the clicked screens extend
                // FragmentActivity.
                if (c != null && CLICKS.containsKey(cls.getSimpleName())) {
                    check(cls.getSimpleName() + " click", () -> {
                        c.get().findViewById(CLICKS.get(cls.getSimpleName())).performClick();
                        settle();
                        collectFragments(((FragmentActivity) c.get()).getSupportFragmentManager());
                    });
                }
                // The screen hands its location to the fragment in R.id.content as a
                // Parceler-wrapped map under "KEY_1"; after unwrapping, "lat" must equal the first
                // part of the property set at the start.
                if (c != null && cls == NearbyActivity.class) {
                    check("NearbyActivity location", () -> assertEquals("31.2304", ((Map<?, ?>) Parcels.unwrap(((FragmentActivity) c.get())
                            .getSupportFragmentManager().findFragmentById(R.id.content).getArguments().getParcelable("KEY_1"))).get("lat")));
                }
                if (c != null) {
                    // Each screen is torn down in lifecycle order before the next one opens;
                    // anything thrown while pausing, stopping or destroying is reported under
                    // "<name> close".
                    check(cls.getSimpleName() + " close", () -> c.pause().stop().destroy());
                }
            }
        }
        // The top-level public concrete classes compiled under com/ixrolia/ecmall, found by
        // appClasses.
        List<Class<?>> classes = appClasses();
        // Standalone fragments are attached to the still-open home screen's manager.
        FragmentManager fm = index.getSupportFragmentManager();
        for (Class<?> cls : classes) {
            // MineFragment (nothing creates it) registers with EventBus without any @Subscribe method.
            if (Fragment.class.isAssignableFrom(cls) && !boundFragments.contains(cls) && cls != MineFragment.class) {
                Fragment f = (Fragment) cls.newInstance();
                // An empty Bundle rather than none, so getArguments() is non-null and every key
                // the fragment reads falls back to its default.
                f.setArguments(new Bundle());
                check(cls.getSimpleName(), () -> {
                    // A DialogFragment is added by tag only and shows as a dialog; any other
                    // fragment goes into the activity's content frame. commitNow attaches it
                    // synchronously, so its view exists once settle returns.
                    if (f instanceof DialogFragment) {
                        fm.beginTransaction().add(f, "screen").commitNow();
                    } else {
                        fm.beginTransaction().add(android.R.id.content, f).commitNow();
                    }
                    settle();
                    // A fragment whose onCreateView returns null is reported as "no view".
                    if (f.getView() == null) {
                        throw new AssertionError("no view");
                    }
                });
                // commitNowAllowingStateLoss does not throw if the host has already saved its
                // state, so the removal still runs.
                check(cls.getSimpleName() + " close", () -> fm.beginTransaction().remove(f).commitNowAllowingStateLoss());
            }
        }
        // One RecyclerView with a linear layout manager serves as the parent argument of every
        // holder constructor.
        RecyclerView parent = new RecyclerView(index);
        parent.setLayoutManager(new LinearLayoutManager(index));
        for (Class<?> cls : classes) {
            // hasRowConstructor restricts this to holders with a public (Context, ViewGroup)
            // constructor.
            if (BaseViewHolder.class.isAssignableFrom(cls) && hasRowConstructor(cls)) {
                // A few holders call back into the screen that lists them.
                Class<? extends Activity> host = HOSTS.get(cls.getSimpleName());
                // A holder listed in HOSTS gets its own screen as Context; open returns null if
                // that screen failed to build.
                ActivityController<? extends Activity> c = host == null ? null : open(host, null);
                // A holder whose host failed is skipped, since the host's failure is already
                // listed.
                if (host == null || c != null) {
                    // Holders without a host are built with the home screen as Context.
                    Context context = c == null ? index : c.get();
                    check(cls.getSimpleName(), () -> cls.getConstructor(Context.class, ViewGroup.class).newInstance(context, parent));
                }
                if (c != null) {
                    c.pause().stop().destroy();
                }
            }
        }
        // Each failure appears on its own line of the message; the count must be zero for the test
        // to pass.
        assertEquals("failing screens:\n" + String.join("\n", failures), 0, failures.size());
    }

    @After
    public void reset() {
        // Undoes the RxJava error handler set by the test, and removes the location property so
        // later test classes do not see it.
        RxJavaPlugins.reset();
        System.clearProperty(LocationClient.LOCATION_SETTING);
    }

    /**
     * A Runnable that may throw checked exceptions, so steps can call reflection and blocking code
     * directly and check catches everything.
     */
    private interface Step {
        void run() throws Exception;
    }

    /**
     * Simple activity name to the id of the view tapped after the screen has loaded.
     */
    private static final Map<String, Integer> CLICKS = new HashMap<>();
    /**
     * Simple view holder name to the activity used as the holder's Context.
     */
    private static final Map<String, Class<? extends Activity>> HOSTS = new HashMap<>();

    static {
        // Dialogs that a tap opens with the data the screen loaded: the region wheel, the spec picker.
        CLICKS.put("AddAddressActivity", R.id.txt_region);
        CLICKS.put("GoodsInfoActivity", R.id.txt_add_to_cart);
        HOSTS.put("AddressViewHolder", AddressActivity.class);
        HOSTS.put("MyWishListViewHolder", MyWishListActivity.class);
    }

    /**
     * getConstructor only finds public constructors, so a holder whose (Context, ViewGroup)
     * constructor is not public is left out.
     */
    private static boolean hasRowConstructor(Class<?> cls) {
        try {
            cls.getConstructor(Context.class, ViewGroup.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * Clears thrown, runs the step, and then rethrows the first captured error if the step itself
     * returned normally. Whatever was thrown is unwrapped to its innermost cause and recorded with
     * the first frame from the app's packages. For example, an InvocationTargetException from a
     * holder constructor is recorded as the holder's own NullPointerException at the holder's
     * line.
     */
    private void check(String name, Step step) {
        // Clearing first keeps an error left over from an earlier step from failing this one.
        thrown.clear();
        try {
            step.run();
            if (!thrown.isEmpty()) {
                // Only the first captured error is reported; later ones are dropped.
                throw thrown.get(0);
            }
        } catch (Throwable t) {
            // Walks to the innermost cause; the self-reference test stops on a throwable that
            // names itself as its cause.
            while (t.getCause() != null && t.getCause() != t) {
                t = t.getCause();
            }
            StackTraceElement at = null;
            for (StackTraceElement e : t.getStackTrace()) {
                // The first frame whose class starts with "com.ixrolia", which can be a frame of
                // this test class when the error comes from library code called directly from
                // here.
                if (e.getClassName().startsWith("com.ixrolia")) {
                    at = e;
                    break;
                }
            }
            // For example "GoodsInfoActivity click: java.lang.NullPointerException at
            // com.ixrolia.ecmall...".
            failures.add(name + ": " + t + (at == null ? "" : " at " + at));
        }
    }

    /**
     * Builds the activity with an intent that carries the given extras, runs setup, settles, and
     * requires content. It returns the controller whenever building succeeded, even if a later
     * check in the step failed, so the caller can still close the screen.
     */
    private <A extends Activity> ActivityController<A> open(Class<A> cls, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        @SuppressWarnings("unchecked")
        ActivityController<A>[] c = new ActivityController[1];
        check(cls.getSimpleName(), () -> {
            // setup() takes the activity through create, start, postCreate, resume and visible.
            c[0] = Robolectric.buildActivity(cls, intent).setup();
            settle();
            // A screen fails as "no content" when its content frame has no children, unless it is
            // already finishing, as a screen that closes itself during onCreate would be.
            if (((ViewGroup) c[0].get().findViewById(android.R.id.content)).getChildCount() == 0
                    && !c[0].get().isFinishing()) {
                throw new AssertionError("no content");
            }
            // Only support-library activities have a support fragment manager to collect from.
            if (c[0].get() instanceof android.support.v4.app.FragmentActivity) {
                collectFragments(((android.support.v4.app.FragmentActivity) c[0].get()).getSupportFragmentManager());
            }
        });
        // Null only when buildActivity or setup threw, because c[0] is assigned as soon as setup
        // returns.
        return c[0];
    }

    /**
     * Recurses depth-first into each fragment's child manager, so nested fragments such as pager
     * pages are recorded as well.
     */
    private void collectFragments(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f.getView() != null || f instanceof DialogFragment) {
                boundFragments.add(f.getClass());
            }
            collectFragments(f.getChildFragmentManager());
        }
    }

    /** Runs the main looper until the app's requests to the server have all answered. */
    static void settle() throws Exception {
        // The app's OkHttp client, reached through its Retrofit instance, so the loop can count
        // calls that are still running.
        OkHttpClient client = (OkHttpClient) Network.getInstance().retrofit().callFactory();
        int quiet = 0;
        // At most 150 rounds of 20 ms, about 3 s, stopping after 5 rounds in a row with no running
        // call; a reply that starts another request resets quiet to 0. For example, calls busy in
        // rounds 1 to 3 and idle from round 4 end the loop after round 8.
        for (int i = 0; i < 150 && quiet < 5; i++) {
            Thread.sleep(20);
            // Idling after the sleep delivers replies that OkHttp threads posted to the main
            // looper during it.
            ShadowLooper.idleMainLooper();
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    /** Logs in through the app's own service and stores the login as the login screen does. */
    static void login(Context context) {
        Map<String, String> fields = new HashMap<>();
        fields.put("user_name", "tester");
        fields.put("password", "test123");
        // blockingFirst waits on this thread for the server's answer before anything is stored.
        LoginModel login = ApiService.createUserService().login(fields).blockingFirst().getData().user_info;
        // Writes the same preference keys the app reads back for the current user and token.
        SPUtils.putString(context, "userName", login.getUser_name());
        SPUtils.putString(context, "userId", login.getUser_id());
        SPUtils.putString(context, "token", login.getToken());
        SPUtils.putString(context, "app_title", login.getS_name());
    }

    /** The compiled classes of the app (not the tests), top-level ones only. */
    private static List<Class<?>> appClasses() throws Exception {
        // The class file's resource path, for example
        // "com/ixrolia/ecmall/infrastructure/adapter/BaseViewHolder.class".
        String holder = BaseViewHolder.class.getName().replace('.', '/') + ".class";
        // The classes root is the resource's file path with that relative path cut off; this works
        // only when the classes sit in a directory rather than a jar.
        File root = new File(new File(BaseViewHolder.class.getClassLoader().getResource(holder).toURI()).getPath()
                .replace(holder.replace('/', File.separatorChar), ""));
        List<Class<?>> classes = new ArrayList<>();
        List<File> dirs = new ArrayList<>();
        // Breadth-first walk: directories are queued at the end and taken from the front.
        dirs.add(new File(root, "com/ixrolia/ecmall"));
        while (!dirs.isEmpty()) {
            File[] files = dirs.remove(0).listFiles();
            for (File f : files) {
                // Path relative to the root, for example "com/ixrolia/ecmall/util/SPUtils.class".
                String path = f.getPath().substring(root.getPath().length() + 1);
                if (f.isDirectory()) {
                    dirs.add(f);
                } else if (path.endsWith(".class") && !path.contains("$")) {
                    // Class.forName also initializes the class, running its static initializers.
                    Class<?> cls = Class.forName(path.replace(".class", "").replace(File.separatorChar, '.'));
                    // Interfaces count as abstract, so they are excluded along with abstract and
                    // non-public classes.
                    if (!Modifier.isAbstract(cls.getModifiers()) && Modifier.isPublic(cls.getModifiers())) {
                        classes.add(cls);
                    }
                }
            }
        }
        return classes;
    }

    /**
     * Takes keys and values in alternation. An Integer goes in with putInt, a String with
     * putString, and anything else is wrapped by Parceler and stored with putParcelable. For
     * example, bundle("KEY_1", 1) stores the int 1, and bundle("KEY_1", address) stores a
     * Parcelable wrapper.
     */
    private static Bundle bundle(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Integer) {
                b.putInt((String) pairs[i], (Integer) v);
            } else if (v instanceof String) {
                b.putString((String) pairs[i], (String) v);
            } else {
                b.putParcelable((String) pairs[i], Parcels.wrap(v));
            }
        }
        return b;
    }

    /** The extras each screen's starters pass (keyed by simple class name); ids from the seed. */
    private static Map<String, Bundle> extras() {
        // Each model gets only the fields set here; every other field keeps the model's default.
        Map<String, Bundle> m = new HashMap<>();
        IntegralGoodsModel integral = new IntegralGoodsModel();
        integral.goods_id = "1";
        integral.goods_name = "定制保温杯";
        integral.goods_point = "100";
        BankModel bank = new BankModel();
        bank.bank_id = "1";
        bank.user_id = "1";
        bank.bank_num = "6222020000001234";
        bank.bank_name = "工商银行";
        bank.account_name = "测试用户";
        NearbyStoreModel near = new NearbyStoreModel();
        near.store_id = "501";
        near.store_name = "晨光服饰旗舰店";
        PrivyMessageModel chat = new PrivyMessageModel();
        chat.receiverid = "2";
        chat.contact_name = "buddy";
        AddressModel address = new AddressModel();
        address.addr_id = "1";
        address.consignee = "张三";
        address.phone_mob = "13800000001";
        address.region_id = "11";
        address.region_name = "上海市 浦东新区";
        address.address = "世纪大道 100 号";
        // One store id shared by all the store screens below.
        String store = "501";
        m.put("ModifyAddressActivity", bundle("KEY_1", address, "textarea", "温馨提示"));
        m.put("AddRefundActivity", bundle("KEY_1", "1", "KEY_2", "1", "KEY_3", "1001", "tag", "order"));
        m.put("ConsultActivity", bundle("KEY_1", "1"));
        m.put("AddConsultActivity", bundle("KEY_1", "1"));
        m.put("RefundDetailActivity", bundle("KEY_1", "1", "goods_name", "纯棉短袖T恤", "spec", "白色 M", "image", "data/files/goods/1.png"));
        m.put("IntegralGoodsInfoActivity", bundle("KEY_1", "1"));
        m.put("ExchangeActivity", bundle("KEY_1", integral));
        m.put("WebContentActivity", bundle("title", "关于我们", "url", "index.php?m=Home&c=textarea&a=our"));
        m.put("EditBankActivity", bundle("KEY_1", bank));
        m.put("ShippingActivity", bundle("KEY_1", store));
        m.put("StoreCouponActivity", bundle("KEY_1", store));
        m.put("StoreGoodsCategoryActivity", bundle("KEY_1", store));
        m.put("StoreIntroduceActivity", bundle("KEY_1", store));
        m.put("StoreSearchResultActivity", bundle("KEY_1", store, "KEY_2", "T恤"));
        m.put("StoreSearchCategoryResultActivity", bundle("KEY_1", store, "KEY_3", "11", "KEY_4", "上衣"));
        m.put("StoreGoodsActivity", bundle("KEY_1", store));
        m.put("StoreSearchActivity", bundle("KEY_1", store));
        m.put("StoreActivity", bundle("KEY_1", store));
        m.put("ReceiveCouponActivity", bundle("KEY_1", store));
        // Here "KEY_1" is an int rather than a String, unlike most entries, so it reaches a screen
        // only through getInt.
        m.put("OrderActivity", bundle("KEY_1", 1));
        m.put("FillInOrderActivity", bundle("KEY_1", "1"));
        m.put("SearchActivity", bundle("KEY_1", 0));
        m.put("SearchGoodsResultActivity", bundle("KEY_1", "T恤"));
        m.put("SearchCategoryGoodsResultActivity", bundle("KEY_2", "11", "KEY_3", "上衣"));
        m.put("SearchStoreResultActivity", bundle("KEY_1", "晨光"));
        m.put("RegisPassActivity", bundle("phone_mob", "13800000009", "msg_code", "1234", "msg_sign", "sign"));
        m.put("UpdateCommitActivity", bundle("user_id", "1", "msg_code", "1234", "msg_sign", "sign"));
        m.put("UpdatePasswordActivity", bundle("phone", "13800000001"));
        m.put("OrderDetailActivity", bundle("KEY_1", "1"));
        m.put("OrderCommentActivity", bundle("KEY_1", "1"));
        m.put("PaymentActivity", bundle("KEY_1", "1", "KEY_2", "59.00"));
        m.put("WalletPaymentActivity", bundle("KEY_1", "1", "KEY_2", "59.00"));
        m.put("NearbyStoreMoreActivity", bundle("KEY_1", store));
        m.put("NearbyStoreActivity", bundle("KEY_1", near));
        m.put("PrivyMessageDetailActivity", bundle("KEY_1", chat));
        m.put("RockyBrandSquareActivity", bundle("brand_name", "晨光", "logo", "data/files/brand/1.png"));
        m.put("RockyEditRecommentActivity", bundle("theme_id", "1"));
        m.put("CommitOrderActivity", bundle("spec_id", "1001"));
        m.put("GoodsDetailActivity", bundle("goods_id", "1"));
        m.put("GoodsInfoActivity", bundle("KEY_1", "1"));
        return m;
    }
}
