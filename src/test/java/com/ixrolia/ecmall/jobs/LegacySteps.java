package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.cart.CartModel;
import com.ixrolia.ecmall.model.cart.CartGoodsModel;
import com.ixrolia.ecmall.model.login.LoginModel;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Shared steps of the legacy cart/checkout and browsing job tests. */
final class LegacySteps {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private LegacySteps() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Logs "tester" in through UserService and stores what RockyLoginFragment stores. */
    static void login() {
        Map<String, String> p = new HashMap<>();
        p.put("user_name", "tester");
        p.put("password", "test123");
        LoginModel login = ok(ApiService.createUserService().login(p).blockingFirst()).user_info;
        SPUtils.putString(app(), "userName", login.getUser_name());
        SPUtils.putString(app(), "userId", login.getUser_id());
        SPUtils.putString(app(), "token", login.getToken());
    }

    static <T> T ok(ResultModel<T> r) {
        if (!"10000".equals(r.getCode())) throw new AssertionError(r.getCode() + " " + r.getMsg());
        return r.getData();
    }

    /** user_id and the sign of action ("Home" + controller + action), as signed requests carry. */
    @SuppressWarnings("unchecked")
    static <V> Map<String, V> signed(String action) {
        Map<String, Object> p = new HashMap<>();
        p.put("user_id", SPUtils.getString(app(), "userId"));
        p.put("sign", Algorithm.md5(action + SPUtils.getString(app(), "token")));
        return (Map<String, V>) p;
    }

    /** Empties the logged-in user's cart, then puts the specs in it (spec id, quantity, ...). */
    static void cart(String... specAndQuantity) {
        for (CartModel store : cartStores()) {
            for (CartGoodsModel item : store.items) {
                Map<String, Object> p = signed("HomeCartDrop");
                p.put("rec_id", item.rec_id);
                ok(ApiService.createCartService().dropGoods(p).blockingFirst());
            }
        }
        for (int i = 0; i < specAndQuantity.length; i += 2) {
            Map<String, String> p = signed("HomeCartAdd");
            p.put("spec_id", specAndQuantity[i]);
            p.put("quantity", specAndQuantity[i + 1]);
            ok(ApiService.createCartService().addToCart(p).blockingFirst());
        }
    }

    static List<CartModel> cartStores() {
        List<CartModel> carts = ok(ApiService.createCartService().cartList(LegacySteps.<Object>signed("HomeCartGet_cart_list"))
                .blockingFirst()).carts;
        return carts == null ? new ArrayList<CartModel>() : carts;
    }

    static OrderModel order(String orderId) {
        Map<String, Object> p = signed("HomeBuyerorderview");
        p.put("order_id", orderId);
        return ok(ApiService.createOrderService().orderDetail(p).blockingFirst()).order_info;
    }

    static <A extends Activity> A open(Class<A> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        intent.putExtras(bundle);
        return open(screen, intent);
    }

    @SuppressWarnings("unchecked")
    static <A extends Activity> A open(Intent intent) throws Exception {
        return open((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static <A extends Activity> A open(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Closes the screens a test opened, so none stays subscribed to EventBus. */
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

    /** Every visible text under the view. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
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

    static void waitForText(final Activity activity, final String text) throws Exception {
        try {
            TestShop.waitFor(() -> screen(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + screen(activity));
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Taps a view. ButterKnife ignores taps until a runnable it posted after the previous tap has
     * run; a screen closed before that leaves taps ignored, so that state is reset first.
     */
    static void click(View view) {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of the view with the id that is not inside the container (a list of rows). */
    static String textOutside(Activity activity, int id, int containerId) {
        return ((TextView) outside(activity.getWindow().getDecorView(), id, containerId)).getText().toString();
    }

    private static View outside(View view, int id, int containerId) {
        if (view.getId() == containerId) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = outside(((ViewGroup) view).getChildAt(i), id, containerId);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row view at position of the list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of the list whose texts contain text (waits for it). */
    static View rowWith(final RecyclerView list, final String text) throws Exception {
        final View[] found = new View[1];
        TestShop.waitFor(() -> {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                if (texts(row(list, i)).contains(text)) {
                    found[0] = row(list, i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** Presses the button with the label in the latest dialog (alert buttons or list items). */
    static void tapInLatestDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = withText(dialog.getWindow().getDecorView(), label);
        if (found == null) throw new AssertionError("no " + label + " in " + texts(dialog.getWindow().getDecorView()));
        if (found.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) found.getParent();
            int position = list.getPositionForView(found);
            list.performItemClick(found, position, list.getItemIdAtPosition(position));
        } else {
            found.performClick();
        }
    }

    static View withText(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
