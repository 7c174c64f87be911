/*
 * Connects InterestedGoodsActivity's views after the base bindings. It looks up the heading into
 * mTxtHeading and gives the message and back views debounced click listeners that forward to
 * click. unbind undoes this in reverse, clearing the field and listeners before the base class
 * unbinds.
 */
package com.ixrolia.ecmall.activity.interested;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity_ViewBinding;

public class InterestedGoodsActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding
{
	private InterestedGoodsActivity target;

	private View view2131296512;
	private View view2131296454;

	@UiThread
	public InterestedGoodsActivity_ViewBinding(InterestedGoodsActivity target)
	{
		// Binds against the window's decor view, so every id is looked up in the whole activity
		// layout.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public InterestedGoodsActivity_ViewBinding(final InterestedGoodsActivity target, View source)
	{
		super(target, source);

		this.target = target;

		View view;
		// A required lookup, so a layout without txt_heading fails here rather than later.
		target.mTxtHeading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'mTxtHeading'", TextView.class);
		view = Utils.findRequiredView(source, R.id.linear_message, "method 'click'");
		view2131296512 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.click(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.image_back, "method 'click'");
		view2131296454 = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.click(p0);
			}
		});
	}

	@Override
	public void unbind()
	{
		InterestedGoodsActivity target = this.target;
		// Clearing target first means a second call to unbind throws instead of detaching
		// listeners twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTxtHeading = null;

		view2131296512.setOnClickListener(null);
		view2131296512 = null;
		view2131296454.setOnClickListener(null);
		view2131296454 = null;

		super.unbind();
	}
}
