/*
 * Under Robolectric, checks the rules the screens rely on: handleResult on an activity and a
 * fragment is fed parsed envelopes and one live login reply, the stored token decides the login
 * state, the validators meet accepted and refused inputs, and the search history singleton is
 * overfilled and cleared while a listener counts its notifications.
 */
package com.ixrolia.ecmall;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrolia.ecmall.activity.common.BaseActivity;
import com.ixrolia.ecmall.activity.order.AllOrderFragment;
import com.ixrolia.ecmall.activity.search.SearchHistoryHelper;
import com.ixrolia.ecmall.activity.wallet.WalletActivity;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.login.LoginResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.SPUtils;
import com.ixrolia.ecmall.util.StringUtils;
import com.ixrolia.ecmall.util.ValidateLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the screens rest on — the response envelope, the login token, the input
 * validators and the stored search history.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @BeforeClass
    public static void server() {
        TestShop.useServer();
    }

    private static ResultModel<String> envelope(String json) {
        // The TypeToken keeps the generic type, so Gson reads data as a String rather than an
        // untyped value.
        return new Gson().fromJson(json, new TypeToken<ResultModel<String>>() { }.getType());
    }

    @Test
    public void envelopeGivesTheDataOnSuccessAndTheServersMessageOnFailure() {
        // get() builds the activity without running its lifecycle; only its handleResult
        // transformer is used.
        BaseActivity activity = Robolectric.buildActivity(WalletActivity.class).get();
        AllOrderFragment fragment = new AllOrderFragment();

        Observable.just(envelope("{\"code\":\"10000\",\"data\":\"ok\"}")).compose(activity.<String>handleResult())
                .test().assertValue("ok").assertComplete();
        // Success without data: an empty instance when a class is given, else nothing.
        Observable.just(envelope("{\"code\":\"10000\"}")).compose(activity.handleResult(String.class))
                .test().assertValue("");
        // The fragment's form, given no class, completes without a value when data is missing.
        Observable.just(envelope("{\"code\":\"10000\"}")).compose(fragment.<String>handleResult())
                .test().assertNoValues().assertComplete();

        // A failure gives the server's own message; ErrorCode's message only when the server sent none.
        TestObserver<String> failed = Observable.just(envelope("{\"code\":\"10107\",\"msg\":\"bad\",\"data\":\"x\"}"))
                .compose(fragment.<String>handleResult()).test();
        // The server's msg wins even though data was sent, and a failing code emits no value.
        failed.assertNoValues().assertErrorMessage("bad");
        // With no msg the error text comes from ErrorCode for 10107, the same text the live server
        // returns below for a wrong password.
        Observable.just(envelope("{\"code\":\"10107\"}")).compose(activity.<String>handleResult())
                .test().assertErrorMessage("登录密码错误");

        // Through the real service: a wrong password reaches the observer as the server's message.
        Map<String, String> fields = new HashMap<>();
        fields.put("user_name", "tester");
        fields.put("password", "wrong-password");
        // A real network call, so the test waits up to 10 seconds for its result.
        ApiService.createUserService().login(fields).compose(activity.<LoginResponse>handleResult())
                .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).assertErrorMessage("登录密码错误");
    }

    @Test
    public void theStoredTokenIsTheLoginState() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is stored yet, so the token reads as empty and the user as logged out.
        assertFalse(ValidateLogin.userLogin(context));
        assertEquals("", ValidateLogin.token(context));

        ScreensTest.login(context);
        assertTrue(ValidateLogin.userLogin(context));
        assertFalse(ValidateLogin.token(context).isEmpty());
        assertEquals("1", SPUtils.getString(context, "userId"));

        SPUtils.clear(context);
        assertFalse(ValidateLogin.userLogin(context));
    }

    @Test
    public void validatorsAcceptWhatTheServerAcceptsAndRefuseTheRest() {
        assertTrue(StringUtils.isEmpty(null) && StringUtils.isEmpty(""));
        // isEmpty does not trim, so a single space counts as text.
        assertFalse(StringUtils.isEmpty(" "));

        assertTrue(StringUtils.isMobileNO("13800000001") && StringUtils.isMobileNO("19912345678"));
        // Refused in turn: null, empty, a second digit of 2, ten digits, twelve digits, and a
        // letter.
        for (String bad : new String[]{null, "", "12800000001", "1380000000", "138000000011", "1380000000a"}) {
            assertFalse(bad, StringUtils.isMobileNO(bad));
        }

        assertTrue(StringUtils.isEmail("tester@example.com") && StringUtils.isEmail("a.b+c@mail.shop.cn"));
        // An address needs a local part, an @, and a domain ending in a dot and at least two
        // letters; spaces are refused.
        for (String bad : new String[]{null, "", "tester", "tester@", "@example.com", "tester@example", "a b@example.com"}) {
            assertFalse(bad, StringUtils.isEmail(bad));
        }

        assertTrue(StringUtils.isPasswordValid("123456"));
        assertFalse(StringUtils.isPasswordValid("12345"));
        assertFalse(StringUtils.isPasswordValid(null));
    }

    @Test
    public void searchHistoryKeepsTenTermsNewestFirstWithoutRepeatsAndClears() {
        SearchHistoryHelper history = SearchHistoryHelper.getInstance();
        final int[] notified = new int[1];
        history.setInsertLinster(inserted -> notified[0]++);
        history.clearAll();

        history.insertHistoryData("T恤");
        history.insertHistoryData("耳机");
        history.insertHistoryData("T恤");
        // Inserting a term again moves it to the front instead of adding a second copy.
        assertEquals(Arrays.asList("T恤", "耳机"), history.queryAll());

        for (int i = 1; i <= 11; i++) {
            history.insertHistoryData("词" + i);
        }
        assertEquals(10, history.queryAll().size());
        // Thirteen distinct terms went in; the ten newest, 词2 to 词11, remain, so 耳机, T恤 and 词1
        // fall out.
        assertEquals("词11", history.queryAll().get(0));
        assertFalse(history.queryAll().contains("耳机"));

        history.clearAll();
        assertTrue(history.queryAll().isEmpty());
        // Each insert notifies once, the repeated T恤 included, and each clearAll once: 1 + 3 + 11
        // + 1 = 16.
        assertEquals(1 + 3 + 11 + 1, notified[0]);
        // Removes the counting listener so the shared singleton no longer calls it after this
        // test.
        history.setInsertLinster(null);
    }
}
