/*
 * A static list row for the cart that offers a login link. Tapping the login text opens the login
 * screen, and the row holds no data of its own.
 */
package com.ixrolia.ecmall.activity.cart;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class LogoutViewHolder extends BaseViewHolder {

    /**
     * Inflates with attachToRoot false, so the adapter, not the inflater, adds the row to the
     * parent.
     */
    public LogoutViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.logout_item, parent, false));
    }

    @OnClick(R.id.txt_login)
    public void click(View view) {
        Intent intent = new Intent(view.getContext(), RockyLoginActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * There is nothing to bind: the position, item and adapter are all ignored.
     */
    @Override
    public void bindTo(int i, Object o, RecyclerAdapter recyclerAdapter) {

    }
}
