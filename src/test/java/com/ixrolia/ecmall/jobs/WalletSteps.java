package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Shared steps of the message, friend and wallet job tests. */
final class WalletSteps {

    /** Screens opened by a test; closed after it, so none stays subscribed to EventBus. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private WalletSteps() {
    }

    static <A extends Activity> A open(Class<A> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) throws Exception {
        return open((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static void closeAll() {
        ShadowLooper.idleMainLooper();
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        OPENED.clear();
    }

    /** Logs in through the app's UserService and stores the login as RockyLoginFragment does. */
    static LoginModel login(String user, String password) {
        LoginModel login = session(user, password);
        Context context = RuntimeEnvironment.getApplication();
        SPUtils.putString(context, "userName", login.getUser_name());
        SPUtils.putString(context, "userId", login.getUser_id());
        SPUtils.putString(context, "token", login.getToken());
        return login;
    }

    /** Logs in through the app's UserService without storing anything (another user's session). */
    static LoginModel session(String user, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("user_name", user);
        params.put("password", password);
        return ApiService.createUserService().login(params).blockingFirst().getData().user_info;
    }

    /** user_id and sign of a signed request of that session, as the screens build them. */
    static Map<String, String> signed(LoginModel who, String homeControllerAction) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", who.getUser_id());
        params.put("sign", Algorithm.md5(homeControllerAction + who.getToken()));
        return params;
    }

    static <T> T ok(ResultModel<T> result) {
        if (!"10000".equals(result.getCode())) {
            throw new AssertionError(result.getCode() + " " + result.getMsg());
        }
        return result.getData();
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
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Every visible text of the activity's window, snackbars included. */
    static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Waits until the screen shows text, letting the main looper's clock run so frames are drawn. */
    static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(() -> screen(activity).contains(text));
    }

    /** TestShop.waitFor, also moving the looper's clock on (layout passes and delayed posts run). */
    static void waitFor(final TestShop.Condition condition) throws Exception {
        TestShop.waitFor(() -> {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return condition.met();
        });
    }

    /** The text of the view, or null while the screen doesn't hold it. */
    static String text(Activity activity, int id) {
        TextView view = (TextView) activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks the view and lets the main looper run (ButterKnife only takes the next click after that). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the activity to start the screen and starts it (other intents, e.g. permission requests, are passed over). */
    static <A extends Activity> A next(final Activity from, final Class<A> screen) throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            for (Intent i = Shadows.shadowOf(from).getNextStartedActivity(); i != null; i = Shadows.shadowOf(from).getNextStartedActivity()) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        return open(screen, started[0]);
    }

    /** The row view at position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the first row whose texts contain text, or -1. */
    static int rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collect(row(list, i), texts);
            if (texts.toString().contains(text)) {
                return i;
            }
        }
        return -1;
    }
}
