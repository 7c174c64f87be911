package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.mine.RockyMineFragment;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.login.LoginResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** Shared steps of the account and address jobs: fresh users, login, the account screen, taps. */
final class AccountSteps {

    private static int serial;

    private AccountSteps() {
    }

    /** A phone number no user has yet (the server lives for the whole run). */
    static synchronized String newPhone() {
        return String.format("139%08d", (System.currentTimeMillis() / 1000 % 100000) * 1000 + serial++ % 1000);
    }

    /** Registers a new user (account = phone) through the app's UserService and returns the phone. */
    static String newUser(ShopServer server, String password) {
        UserService service = ApiService.createUserService();
        String phone = newPhone();
        String sign = service.registerForPhone(phone).blockingFirst().getData().getMobile_sign();
        Map<String, String> map = new HashMap<>();
        map.put("phone_mob", phone);
        map.put("msg_sign", sign);
        map.put("msg_code", server.smsCode(phone));
        map.put("password", password);
        map.put("password_confirm", password);
        ResultModel<LoginResponse> result = service.register(map).blockingFirst();
        if (result.getData() == null) throw new AssertionError(result.getMsg());
        return phone;
    }

    /** Logs in through the login route and stores the session as RockyLoginFragment does; null on failure. */
    static LoginModel login(Context context, String user, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("user_name", user);
        map.put("password", password);
        ResultModel<LoginResponse> result = ApiService.createUserService().login(map).blockingFirst();
        if (result.getData() == null) return null;
        LoginModel login = result.getData().user_info;
        SPUtils.putString(context, "userName", login.getUser_name());
        SPUtils.putString(context, "userId", login.getUser_id());
        SPUtils.putString(context, "token", login.getToken());
        SPUtils.putString(context, "app_title", login.getS_name());
        return login;
    }

    /** Home screen → mine tab, waiting until the account page shows the logged-in user. */
    static RockyMineFragment openMineTab() throws Exception {
        final IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.btn_mine).performClick();
        final String name = SPUtils.getString(index, "userName");
        TestShop.waitFor(() -> {
            RockyMineFragment f = fragment(index, RockyMineFragment.class);
            return f != null && f.getView() != null
                    && (name.isEmpty() || name.equals(text(f.getView(), R.id.tv_user_name)));
        });
        return fragment(index, RockyMineFragment.class);
    }

    /** Mine tab → setting → the account screen (UserMenageActivity). */
    static <A extends Activity> A openAccountScreen() throws Exception {
        RockyMineFragment mine = openMineTab();
        mine.getView().findViewById(R.id.setting).performClick();
        return TestShop.launch(TestShop.nextStarted(mine.getActivity()));
    }

    /** Taps a view and launches the screen it starts. */
    static <A extends Activity> A tapAndOpen(Activity from, View view) throws Exception {
        view.performClick();
        return TestShop.launch(TestShop.nextStarted(from));
    }

    /** Taps and lets the main looper run what the tap posted (ButterKnife re-opens its debouncer so). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    /** Taps the button labelled label in the dialog shown last. */
    static void tapInLatestDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = withText(dialog.getWindow().getDecorView(), label);
        if (button == null) throw new AssertionError("no " + label + " in the dialog");
        button.performClick();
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
}
