/*
 * Renders one store row in the search results. bindTo fills in the logo, name and sales count,
 * then rebuilds a strip of recommended goods with one inflated goods_item per GoodsModel. Image
 * URLs are built by prefixing site_url from the CommonModel the adapter holds under
 * "COMMON_MODEL", so that field must be set before rows are bound. Each goods view carries its
 * model as a tag, which one shared listener reads back to open goods detail. Tapping the store
 * entry opens StoreActivity with the store id from the last bind.
 */
package com.ixrolia.ecmall.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.goods.GoodsInfoActivity;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.widget.GoodsLayout;

import java.util.List;

public class SearchStoreViewHolder extends BaseViewHolder<StoreModel> {
    @BindView(R.id.image_store_logo)
    ImageView mImageView;//店铺图片
    @BindView(R.id.txt_store_name)
    TextView mTxtStoreName;//店铺名称
    @BindView(R.id.linear_goods)
    LinearLayout mLinearGoods;//推荐商品
    @BindView(R.id.txt_sale)
    TextView mTxtSale;

    /**
     * Holds the item from the latest bindTo, which click reads. It is null until the first bind.
     */
    private StoreModel mStoreModel;
    /**
     * Width of each goods cell in pixels, read from layout_width_100dp and truncated to an int.
     */
    private int mDimension;
    private LayoutInflater mInflater;
    private String mSaleFormat;
    private String mPriceFormat;
    /**
     * One listener serves every goods view and tells them apart by their tags.
     */
    private GoodsClickListener listener;

    public SearchStoreViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.search_store_item, parent, false));

        mSaleFormat = context.getString(R.string.sale_format);
        mPriceFormat = context.getString(R.string.price_format);
        mDimension = (int) context.getResources().getDimension(R.dimen.layout_width_100dp);
        mInflater = LayoutInflater.from(context);

        listener = new GoodsClickListener();
    }

    @Override
    public void bindTo(int position, StoreModel item, RecyclerAdapter adapter) {
        mStoreModel = item;
        // The adapter field must hold a CommonModel. Its site_url is joined with relative paths,
        // for example site_url + store_logo, to form the image URL.
        CommonModel model = (CommonModel) adapter.getField("COMMON_MODEL");
        String url = model.site_url + item.store_logo;
        Glide.with(mImageView.getContext()).load(url).into(mImageView);

        mTxtStoreName.setText(item.store_name);
        mTxtSale.setText(String.format(mSaleFormat, item.total_count));

        List<GoodsModel> goodsModelList = item.goods_list;
        // With a null or empty list, the strip is hidden and the method returns before the
        // clearing step below. A later bind with goods makes the strip visible again.
        if (goodsModelList == null || goodsModelList.size() == 0) {
            mLinearGoods.setVisibility(View.GONE);
            return;
        } else {
            mLinearGoods.setVisibility(View.VISIBLE);
        }
        // Row views are reused, so goods views left from a previously bound store are removed
        // before the new ones are added.
        mLinearGoods.removeAllViews();

        for (GoodsModel m : item.goods_list) {//推荐商品
            View view = mInflater.inflate(R.layout.goods_item, mLinearGoods, false);
            view.setOnClickListener(listener);
            view.setTag(m);
            // Each cell gets a fixed width of mDimension and a wrapping height, replacing the
            // inflated layout params.
            view.setLayoutParams(new ViewGroup.LayoutParams(mDimension, ViewGroup.LayoutParams.WRAP_CONTENT));
            GoodsLayout mGoodsLayout = view.findViewById(R.id.goods_layout);
            mGoodsLayout.setImage(model.site_url + m.default_image, R.drawable.ic_default_goods);//图片
            mGoodsLayout.setTextColor(R.color.colorPrice);
            mGoodsLayout.setText(String.format(mPriceFormat, m.price));
            // The price is shown through GoodsLayout. This text view is filled in and then hidden.
            TextView goods_name = view.findViewById(R.id.txt_price);
            goods_name.setText(String.format(mPriceFormat, m.price));
            goods_name.setVisibility(View.GONE);

            mLinearGoods.addView(view);
        }
    }

    private class GoodsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Reads back the GoodsModel set as this view's tag in bindTo.
            GoodsModel model = (GoodsModel) view.getTag();
            GoodsInfoActivity.startActivity(view.getContext(), model.goods_id);
        }
    }

    @OnClick(R.id.txt_store)
    public void click(View v) {
        // The store id is passed to StoreActivity under "KEY_1".
        Bundle bundle = new Bundle();
        bundle.putString("KEY_1", mStoreModel.store_id);
        Intent intent = new Intent(v.getContext(), StoreActivity.class);
        intent.putExtras(bundle);
        v.getContext().startActivity(intent);
    }
}
