/*
 * Connects InterestedGoodsViewHolder's fields to views in its item layout by id. It also attaches
 * a debounced click listener on the delete view that calls the holder's click. unbind detaches
 * that listener and nulls every field, and a second call throws.
 */
package com.ixrolia.ecmall.activity.interested;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrolia.ecmall.R;

public class InterestedGoodsViewHolder_ViewBinding implements Unbinder
{
	private InterestedGoodsViewHolder target;

	private View view2131296865;

	@UiThread
	public InterestedGoodsViewHolder_ViewBinding(final InterestedGoodsViewHolder target, View source)
	{
		this.target = target;

		View view;
		// Each lookup is required, so an item layout missing one of these ids fails when the
		// holder is created.
		target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", AppCompatTextView.class);
		target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", AppCompatImageView.class);
		target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
		target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
		// txt_delete serves both as a field and as the click source. The view is fetched once,
		// cast for the field and kept for detaching later.
		view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txt_delete' and method 'click'");
		target.txt_delete = Utils.castView(view, R.id.txt_delete, "field 'txt_delete'", ImageView.class);
		view2131296865 = view;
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
	@CallSuper
	public void unbind()
	{
		InterestedGoodsViewHolder target = this.target;
		// The target is nulled before the fields, so any repeat unbind stops at this check.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvGoodsBrand = null;
		target.ivGoods = null;
		target.tvGoodsPrice = null;
		target.tvGoodsName = null;
		target.txt_delete = null;

		view2131296865.setOnClickListener(null);
		view2131296865 = null;
	}
}
