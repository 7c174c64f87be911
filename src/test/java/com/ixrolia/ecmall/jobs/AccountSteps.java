package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;


import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.activity.main.mine.RockyMineFragment;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.login.LoginResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.user.UserService;
import com.ixrolia.ecmall.util.SPUtils;

import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** Shared steps of the account and address jobs: fresh users, login, the account screen, taps. */
final class AccountSteps extends Steps {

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

    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }
}
