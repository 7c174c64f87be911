/*
 * Binds the row's image and name fields and routes taps on the delete text to
 * FriendViewHolder.click, and unbind reverses this. There is no parent binding, so it implements
 * Unbinder directly and unbind calls no super.
 */
package com.ixrolia.ecmall.activity.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class FriendViewHolder_ViewBinding implements Unbinder {
	private FriendViewHolder target;

	private View view2131296865;

	@UiThread
	public FriendViewHolder_ViewBinding(final FriendViewHolder target, View source) {
		this.target = target;

		target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
		target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);

		view2131296865 = Utils.findRequiredView(source, R.id.txt_delete, "method 'click'");
		// The debouncing listener filters quick repeated taps, cutting duplicate delete events.
		view2131296865.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.click(p0);
			}
		});

	}

	@Override
	@CallSuper
	public void unbind() {
		FriendViewHolder target = this.target;
		// A second unbind throws, since target is nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageView = null;
		target.txtName = null;

		// Clearing the listener stops the anonymous class from keeping the holder reachable.
		view2131296865.setOnClickListener(null);
		view2131296865 = null;

	}
}
