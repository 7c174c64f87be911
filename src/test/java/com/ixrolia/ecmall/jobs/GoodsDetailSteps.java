package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.SPUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the goods-detail, favourites and points job tests. */
final class GoodsDetailSteps {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private GoodsDetailSteps() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent.setClass(app(), screen)).setup();
        OPENED.add(controller);
        return controller.get();
    }

    static <A extends Activity> A open(Class<A> screen) {
        return open(screen, new Intent());
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) throws Exception {
        return open((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Closes the screens a test opened, so none stays subscribed to EventBus. */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPENED.clear();
    }

    /** Logs in through the app's UserService and stores the login as RockyLoginFragment does. */
    static void login(String user, String password) {
        Map<String, String> p = new HashMap<>();
        p.put("user_name", user);
        p.put("password", password);
        LoginModel login = ok(ApiService.createUserService().login(p).blockingFirst()).user_info;
        SPUtils.putString(app(), "userName", login.getUser_name());
        SPUtils.putString(app(), "userId", login.getUser_id());
        SPUtils.putString(app(), "token", login.getToken());
    }

    static <T> T ok(ResultModel<T> r) {
        if (!"10000".equals(r.getCode())) throw new AssertionError(r.getCode() + " " + r.getMsg());
        return r.getData();
    }

    /** user_id and the sign of a signed request, as the screens build them. */
    @SuppressWarnings("unchecked")
    static <V> Map<String, V> signed(String homeControllerAction) {
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", SPUtils.getString(app(), "userId"));
        p.put("sign", Algorithm.md5(homeControllerAction + SPUtils.getString(app(), "token")));
        return (Map<String, V>) p;
    }

    /**
     * Taps the view. ButterKnife's @OnClick ignores taps until a runnable it posts has run; that
     * runnable dies with the looper at the end of a test, so the gate is opened here first.
     */
    static void click(View view) {
        try {
            Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
            gate.setAccessible(true);
            gate.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every visible text under root, each in brackets. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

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

    /** The row view at position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the first row whose texts contain text, or -1. */
    static int rowWith(RecyclerView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) return i;
        }
        return -1;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Puts a WeChat app on the device, signed as the WeChat SDK checks it and naming its pay
     * entry, so the SDK hands requests on to it (the request is the start intent it sends).
     */
    static void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature(WECHAT_SIGNATURE)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    /** The signing certificate of the WeChat app, as the WeChat SDK compares it. */
    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
}
