package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.login.LoginResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Steps every job test shares (each area's *Steps class extends this one): login as the login
 * screen stores it, signed requests, opening and closing screens, taps, texts on screen, list rows.
 */
class Steps {

    /** Screens opened by a test; closed after it, so none stays subscribed to EventBus. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    Steps() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    // ---------------------------------------------------------------- server

    /** Logs in through the app's UserService without storing anything; null when refused. */
    static LoginModel session(String user, String password) {
        Map<String, String> p = new HashMap<>();
        p.put("user_name", user);
        p.put("password", password);
        ResultModel<LoginResponse> result = ApiService.createUserService().login(p).blockingFirst();
        return result.getData() == null ? null : result.getData().user_info;
    }

    /** Logs in and stores the session as RockyLoginFragment does; null (nothing stored) when refused. */
    static LoginModel login(String user, String password) {
        LoginModel login = session(user, password);
        if (login == null) return null;
        SPUtils.putString(app(), "userName", login.getUser_name());
        SPUtils.putString(app(), "userId", login.getUser_id());
        SPUtils.putString(app(), "token", login.getToken());
        SPUtils.putString(app(), "app_title", login.getS_name());
        return login;
    }

    static <T> T ok(ResultModel<T> r) {
        if (!"10000".equals(r.getCode())) throw new AssertionError(r.getCode() + " " + r.getMsg());
        return r.getData();
    }

    /** user_id and the sign of "Home" + controller + action of the stored session, as signed requests carry. */
    static <V> Map<String, V> signed(String action) {
        return signed(SPUtils.getString(app(), "userId"), SPUtils.getString(app(), "token"), action);
    }

    /** The same for another session. */
    static <V> Map<String, V> signed(LoginModel who, String action) {
        return signed(who.getUser_id(), who.getToken(), action);
    }

    private static <V> Map<String, V> signed(String userId, String token, String action) {
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", userId);
        p.put("sign", Algorithm.md5(action + token));
        @SuppressWarnings("unchecked") Map<String, V> m = (Map<String, V>) p;
        return m;
    }

    // ---------------------------------------------------------------- screens

    static <A extends Activity> A open(Class<A> screen) {
        return open(screen, new Intent());
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) throws Exception {
        return open((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        OPENED.clear();
    }

    /** Taps the view (ButterKnife's debouncer opened first) and lets the main looper run what it posted. */
    static void click(View view) {
        try {
            TestShop.enableClicks();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A finger's tap on the middle of the view with that text, as a touch given to the view's group:
     * a word that takes no taps lets it reach what lies beneath.
     */
    static void tap(View root, String label) throws ReflectiveOperationException {
        View word = withText(root, label);
        if (word == null) throw new AssertionError("no " + label + " in " + texts(root));
        TestShop.enableClicks();
        float x = word.getLeft() + word.getWidth() / 2f, y = word.getTop() + word.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            ((View) word.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** TestShop.waitFor, also moving the looper's clock on (layout passes and delayed posts run). */
    static void waitFor(final TestShop.Condition condition) throws Exception {
        TestShop.waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.met();
        });
    }

    static void waitForText(final Activity activity, final String text) throws Exception {
        try {
            waitFor(() -> screen(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + screen(activity));
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the view, or null while the screen doesn't hold it. */
    static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    static void type(Activity activity, int id, String value) {
        type(activity.getWindow().getDecorView(), id, value);
    }

    /** Every visible text under root, each in brackets. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    /** Every visible text of the activity's window, snackbars included. */
    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append('[').append(((TextView) view).getText()).append(']');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static View withText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Presses the button with the label in the latest dialog (alert buttons or list items). */
    static void tapInLatestDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = withText(dialog.getWindow().getDecorView(), label);
        if (found == null) throw new AssertionError("no " + label + " in " + texts(dialog.getWindow().getDecorView()));
        if (found.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) found.getParent();
            int position = list.getPositionForView(found);
            list.performItemClick(found, position, list.getItemIdAtPosition(position));
        } else {
            found.performClick();
        }
    }

    /** Opens the store page that next starts (StoreActivity, store id under KEY_1): its list shows goods, and not otherGoods. */
    static Activity storePage(Intent next, String goods, String otherGoods) throws Exception {
        Activity store = open(next);
        waitForText(store, goods);
        ArrayList<View> shown = new ArrayList<>();
        store.getWindow().getDecorView().findViewsWithText(shown, goods, View.FIND_VIEWS_WITH_TEXT);
        ViewParent list = shown.get(0).getParent();
        while (!(list instanceof RecyclerView)) list = list.getParent();
        if (rowWith((RecyclerView) list, otherGoods) >= 0) throw new AssertionError(otherGoods + " on the page of another store");
        return store;
    }

    /** The row view at position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the first row whose texts contain text, or -1. */
    static int rowWith(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) return i;
        }
        return -1;
    }

    /**
     * Puts a WeChat app on the device, so the WeChat SDK hands pay requests over: its package,
     * signed with the certificate the SDK checks for, naming its pay entry in the meta-data.
     */
    static void installWeChat() throws Exception {
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        Shadows.shadowOf(app().getPackageManager()).installPackage(weChat);
    }
}
