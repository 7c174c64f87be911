/*
 * Wires UserMenageActivity's views and clicks. The constructor looks up each required view in
 * source, stores five of them into the activity's fields, and gives eleven views a debouncing
 * listener that forwards the clicked view to target.onClick. Each clickable view is also kept in
 * its own field so unbind can later detach its listener. unbind clears the activity's fields and
 * the listeners, then calls super.unbind, and a second call throws because target is already null.
 */
package com.ixrolia.ecmall.activity.mine;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class UserMenageActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
    /**
     * Held so unbind can null the activity's fields; a null value marks the bindings as cleared.
     */
    private UserMenageActivity target;

    /**
     * Each of these fields keeps one clickable view so unbind can remove its listener later.
     */
    private View view2131296989;
    private View view2131296990;
    private View view2131296984;
    private View view2131296985;
    private View view2131296986;
    private View view2131296991;
    private View view2131296992;
    private View view2131296536;
    private View view2131296454;
    private View view2131296982;
    private View view2131296660;

    @UiThread
    public UserMenageActivity_ViewBinding(UserMenageActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserMenageActivity_ViewBinding(final UserMenageActivity target, View source) {
        // The base class binds its own views first, before this class binds its fields and
        // listeners.
        super(target, source);

        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.base_top_content, "field 'mTitle'", TextView.class);
        // user_photo_img is both a field and a click source, so it is found once as a plain View
        // and then cast to ImageView for mUserImg.
        View view = Utils.findRequiredView(source, R.id.user_photo_img, "field 'mUserImg' and method 'onClick'");
        target.mUserImg = Utils.castView(view, R.id.user_photo_img, "field 'mUserImg'", ImageView.class);
        view2131296989 = view;
        // Every listener here passes the clicked view to the single onClick, which picks the
        // action by switching on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'mNameTv'", TextView.class);
        target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_phone_tv, "field 'mPhoneTv'", TextView.class);
        target.tv_cash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tv_cash'", TextView.class);
        // Views bound only for clicks are found without a cast, since onClick takes a plain View.
        view = Utils.findRequiredView(source, R.id.user_photo_rl, "method 'onClick'");
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_modify_Password_rl, "method 'onClick'");
        view2131296984 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_modify_email_rl, "method 'onClick'");
        view2131296985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_modify_phone_rl, "method 'onClick'");
        view2131296986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_receiving_address_rl, "method 'onClick'");
        view2131296991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_set_position_rl, "method 'onClick'");
        view2131296992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_out, "method 'onClick'");
        view2131296536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
        view2131296454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_about_me, "method 'onClick'");
        view2131296982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
        view2131296660 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the activity reachable after the field is nulled; a null target
        // means unbind already ran, hence the exception.
        UserMenageActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mUserImg = null;
        target.mNameTv = null;
        target.mPhoneTv = null;
        target.tv_cash = null;

        // Each listener is removed so the views no longer hold the anonymous listeners, which
        // reference the activity.
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
        view2131296984.setOnClickListener(null);
        view2131296984 = null;
        view2131296985.setOnClickListener(null);
        view2131296985 = null;
        view2131296986.setOnClickListener(null);
        view2131296986 = null;
        view2131296991.setOnClickListener(null);
        view2131296991 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296454.setOnClickListener(null);
        view2131296454 = null;
        view2131296982.setOnClickListener(null);
        view2131296982 = null;
        view2131296660.setOnClickListener(null);
        view2131296660 = null;

        // The base class is unbound last, after this class has released its fields and listeners.
        super.unbind();
    }
}
