/*
 * Binds FriendActivity's heading and sends clicks on the add and back images to its click method,
 * which tells them apart by view id. The base recycler binding is set up first. It is released
 * only after these fields and listeners are cleared.
 */
package com.ixrolia.ecmall.activity.friend;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class FriendActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
	private FriendActivity target;

	private View view2131296451;
	private View view2131296454;

	@UiThread
	public FriendActivity_ViewBinding(FriendActivity target) {
		// Looks up every view from the window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FriendActivity_ViewBinding(final FriendActivity target, View source) {
		super(target, source);

		this.target = target;

		target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);

		view2131296451 = Utils.findRequiredView(source, R.id.image_add, "method 'click'");
		// Quick repeated taps are filtered by the debouncing listener, which helps keep the add
		// screen from opening twice.
		view2131296451.setOnClickListener(new DebouncingOnClickListener() {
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
		FriendActivity target = this.target;
		// Unbinding twice throws because target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTxtHeading = null;

		// Clearing the listeners stops the anonymous classes from holding the activity.
		view2131296451.setOnClickListener(null);
		view2131296451 = null;
		view2131296454.setOnClickListener(null);
		view2131296454 = null;

		super.unbind();
	}
}
