/*
 * Binds one favourite StoreModel into a list row: logo, store name, owner and date added. The logo
 * URL is built from the adapter's COMMON_MODEL site_url, which InterestedStoreActivity stores
 * before adding rows. Tapping the delete view posts an UninterestedStoreEvent with the store id
 * and current position.
 */
package com.ixrolia.ecmall.activity.interested;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.UninterestedStoreEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.store.StoreModel;

import org.greenrobot.eventbus.EventBus;

public class InterestedStoreViewHolder extends BaseViewHolder<StoreModel>
{
	@BindView(R.id.image_goods)
	ImageView mImageStoreLogo;
	@BindView(R.id.txt_name)
	TextView mTxtName;
	@BindView(R.id.txt_shopkeeper)
	TextView mTxtShopkeeper;
	@BindView(R.id.txt_interested_date)
	TextView mTxtInterestedDate;

	private StoreModel mStoreModel;
	private String mShopkeeperFormat;
	private String mInterestedDateFormat;

	public InterestedStoreViewHolder(Context context, ViewGroup root) {
		super(LayoutInflater.from(context).inflate(R.layout.interested_store_item, root, false));
		// Both format strings are resolved once per holder and reused on every bind.
		mShopkeeperFormat = context.getString(R.string.shopkeeper_format);
		mInterestedDateFormat = context.getString(R.string.interested_date_format);
	}

	@Override
	public void bindTo(int position, StoreModel data, RecyclerAdapter adapter) {
		mStoreModel = data;
		CommonModel model = (CommonModel) adapter.getField("COMMON_MODEL");
		if (!TextUtils.isEmpty(data.store_logo)) {
			// For example, a site_url of "s" and a store_logo of "a.png" give "s/a.png". An empty
			// store_logo clears the image instead.
			String logoUrl = model.site_url + "/" + data.store_logo;
			Glide.with(mImageStoreLogo.getContext()).load(logoUrl).into(mImageStoreLogo);
		} else {
			Glide.with(mImageStoreLogo.getContext()).load((String) null).into(mImageStoreLogo);
		}

		mTxtName.setText(data.store_name);
		mTxtShopkeeper.setText(String.format(mShopkeeperFormat, data.owner_name));
		// add_time is passed as the single argument of the interested_date_format resource.
		mTxtInterestedDate.setText(String.format(mInterestedDateFormat, data.add_time));
	}

	@OnClick(R.id.txt_delete)
	void click(View view) {
		// mStoreModel is the most recently bound row. The position is read at tap time so it
		// accounts for rows already removed.
		EventBus.getDefault().post(new UninterestedStoreEvent(mStoreModel.store_id, getAdapterPosition()));
	}
}
