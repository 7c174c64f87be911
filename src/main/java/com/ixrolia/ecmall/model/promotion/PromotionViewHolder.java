/*
 * Binds one flash-sale item into a PromotionGoodsLayout row of a RecyclerAdapter list. The
 * constructor inflates promotion_item without attaching it to the parent and reads the price
 * format string once. bindTo then takes site_url from the CommonModel that the adapter stores
 * under COMMON_MODEL to build the image address, and sets the name, the original price and the
 * formatted promotion price.
 */
package com.ixrolia.ecmall.model.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.widget.PromotionGoodsLayout;

/***************************************
 * 功    能：秒杀
 * ****************************************
 */

public class PromotionViewHolder extends BaseViewHolder<PromotionModel> {
    @BindView(R.id.promotion_layout)
    PromotionGoodsLayout promotionGoodsLayout;
    private String mPriceFormat;

    public PromotionViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.promotion_item, root, false));
        mPriceFormat = context.getString(R.string.price_format);
    }

    @Override
    public void bindTo(int position, PromotionModel promotionModel, RecyclerAdapter adapterRef) {
        String siteUrl = ((CommonModel) adapterRef.getField("COMMON_MODEL")).site_url;
        // Joins the two parts with a single slash, e.g. site_url S and default_image a.jpg give
        // S/a.jpg.
        String image = siteUrl + '/' + promotionModel.default_image;
        promotionGoodsLayout.setImage(image);
        promotionGoodsLayout.setName(promotionModel.goods_name);
        promotionGoodsLayout.setPrice(promotionModel.price);
        promotionGoodsLayout.setPromotionPrice(String.format(mPriceFormat, promotionModel.pro_price));
    }
}
