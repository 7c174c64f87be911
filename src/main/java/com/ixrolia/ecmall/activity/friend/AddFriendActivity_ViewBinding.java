/*
 * Binds AddFriendActivity's heading and username fields and routes clicks on the submit text and
 * back image to its single click method. unbind undoes all of it. The base binding is built first
 * and released last, so the parent's bindings are in place before these and outlive them.
 */
package com.ixrolia.ecmall.activity.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity_ViewBinding;

public class AddFriendActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
	private AddFriendActivity target;

	private View view2131296958;
	private View view2131296454;

	@UiThread
	public AddFriendActivity_ViewBinding(AddFriendActivity target) {
		// Uses the window's decor view as the root for every lookup below.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
		super(target, source);

		this.target = target;

		target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
		target.mEditUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'mEditUsername'", EditText.class);

		view2131296958 = Utils.findRequiredView(source, R.id.txt_submit, "method 'click'");
		// The debouncing listener filters taps that come in quick succession, which cuts duplicate
		// add requests.
		view2131296958.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});

		view2131296454 = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
		view2131296454.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});

	}

	@Override
	public void unbind() {
		AddFriendActivity target = this.target;
		// A second unbind throws, since target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTxtHeading = null;
		target.mEditUsername = null;

		// Removing the listeners drops the anonymous classes' hold on the activity.
		view2131296958.setOnClickListener(null);
		view2131296958 = null;
		view2131296454.setOnClickListener(null);
		view2131296454 = null;

		super.unbind();
	}
}
