/*
 * Helpers for the legacy cart, order and browsing job tests, built on Steps. They reset the
 * logged-in user's cart through the cart service, read an order's details, open screens with
 * string extras, and find views and rows. Requests are built by signed and block on the first
 * reply, which goes through ok before its data is used. For that reason login must come before
 * cart, cartStores or order.
 */
package com.ixrolia.ecmall.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrolia.ecmall.TestShop;
import com.ixrolia.ecmall.model.cart.CartModel;
import com.ixrolia.ecmall.model.cart.CartGoodsModel;
import com.ixrolia.ecmall.model.order.OrderModel;
import com.ixrolia.ecmall.network.ApiService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Shared steps of the legacy cart/checkout and browsing job tests. */
final class LegacySteps extends Steps {

    private LegacySteps() {
    }

    /** Logs "tester" in through UserService and stores what RockyLoginFragment stores. */
    static void login() {
        login("tester", "test123");
    }

    /** Empties the logged-in user's cart, then puts the specs in it (spec id, quantity, ...). */
    static void cart(String... specAndQuantity) {
        // Drops each item of each store by its rec_id first, so afterwards the cart holds only the
        // specs given.
        for (CartModel store : cartStores()) {
            for (CartGoodsModel item : store.items) {
                Map<String, Object> p = signed("HomeCartDrop");
                p.put("rec_id", item.rec_id);
                ok(ApiService.createCartService().dropGoods(p).blockingFirst());
            }
        }
        // Reads the arguments in pairs. For example, cart("12", "2", "15", "1") adds 2 of spec 12
        // and 1 of spec 15, and no arguments just empties the cart. An odd count throws
        // ArrayIndexOutOfBoundsException.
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
        // A null carts list becomes an empty list, so callers can loop over the result without a
        // null check.
        return carts == null ? new ArrayList<CartModel>() : carts;
    }

    static OrderModel order(String orderId) {
        Map<String, Object> p = signed("HomeBuyerorderview");
        p.put("order_id", orderId);
        return ok(ApiService.createOrderService().orderDetail(p).blockingFirst()).order_info;
    }

    /**
     * extras are key and value pairs, all put as strings in one bundle; for example, open(X.class,
     * "order_id", "7") gives the screen the extra order_id "7".
     */
    static <A extends Activity> A open(Class<A> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        Bundle bundle = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        intent.putExtras(bundle);
        return open(screen, intent);
    }

    /** The text of the view with the id that is not inside the container (a list of rows). */
    static String textOutside(Activity activity, int id, int containerId) {
        return ((TextView) outside(activity.getWindow().getDecorView(), id, containerId)).getText().toString();
    }

    /**
     * Depth-first search that skips any subtree rooted at the container, so matches inside list
     * rows are never returned. When nothing matches it returns null, and textOutside then throws
     * NullPointerException.
     */
    private static View outside(View view, int id, int containerId) {
        // The container check comes first, so a container that itself has the wanted id is skipped
        // too.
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

    /** The first row of the list whose texts contain text (waits for it). */
    static View waitForRow(final RecyclerView list, final String text) throws Exception {
        final int[] found = new int[1];
        // The assignment inside the lambda keeps the last index rowWith returned, and a value of 0
        // or more means a row was found. The one-element array is needed because a lambda cannot
        // assign a local variable.
        TestShop.waitFor(() -> (found[0] = rowWith(list, text)) >= 0);
        return row(list, found[0]);
    }

    static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }
}
