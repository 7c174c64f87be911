/*
 * Binds one favourite GoodsModel into a grid cell: image, name and formatted price. The adapter's
 * COMMON_MODEL field, set by InterestedGoodsActivity, is read during binding. Tapping the delete
 * icon posts an UninterestedGoodsEvent carrying the goods id and the cell's current position,
 * which the activity handles.
 */
package com.ixrolia.ecmall.activity.interested;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.UninterestedGoodsEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;

import org.greenrobot.eventbus.EventBus;

public class InterestedGoodsViewHolder extends BaseViewHolder<GoodsModel>
{
	@BindView(R.id.iv_goods)
	AppCompatImageView ivGoods;
	@BindView(R.id.tv_goods_name)
	AppCompatTextView tvGoodsName;
	@BindView(R.id.tv_goods_brand)
	AppCompatTextView tvGoodsBrand;
	@BindView(R.id.tv_goods_price)
	AppCompatTextView tvGoodsPrice;
	@BindView(R.id.txt_delete)
	ImageView txt_delete;

	private GoodsModel mGoodsModel;
	private String mPriceFormat;
	private String mInterestedDateFormat;

	public InterestedGoodsViewHolder(Context context, ViewGroup root) {
		super(LayoutInflater.from(context).inflate(R.layout.item_interested, root, false));
		// The delete icon is made visible for every cell of this list.
		txt_delete.setVisibility(View.VISIBLE);
		// Format strings are read once per holder rather than on every bind.
		mPriceFormat = context.getString(R.string.price_format);
		mInterestedDateFormat = context.getString(R.string.interested_date_format);
	}

	@Override
	public void bindTo(int position, GoodsModel data, RecyclerAdapter adapter) {
		mGoodsModel = data;
		// This cast relies on the activity having stored its response under COMMON_MODEL before
		// rows are added.
		CommonModel model = (CommonModel) adapter.getField("COMMON_MODEL");
		// When default_image is empty, any pending load is replaced and the view is cleared.
		if (!TextUtils.isEmpty(data.default_image)) {

			String logoUrl = model.site_url + "/" + data.default_image;
			Glide.with(ivGoods.getContext()).load(logoUrl).into(ivGoods);
		} else {
			Glide.with(ivGoods.getContext()).load((String) null).into(ivGoods);
		}

		tvGoodsName.setText(data.goods_name);
		// The price is passed through the price_format resource as its single argument.
		tvGoodsPrice.setText(String.format(mPriceFormat, data.price));
	}

	@OnClick(R.id.txt_delete)
	void click(View view) {
		// mGoodsModel is the last row bound. getAdapterPosition is read at click time, so the
		// position reflects any earlier removals.
		EventBus.getDefault().post(new UninterestedGoodsEvent(mGoodsModel.goods_id, getAdapterPosition()));
	}
}
