/*
 * Row holder for one goods search result. It inflates the goods row, loads three format strings
 * once from resources, and fills an image, name, price, comment count and sales count on each
 * bind. The image address is the adapter's shared "COMMON_MODEL" site_url joined to the goods
 * item's default_image, loaded through Glide.
 */
package com.ixrolia.ecmall.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;

public class SearchGoodsViewHolder extends BaseViewHolder<GoodsModel> {

    @BindView(R.id.image_goods)
    ImageView mImageGoods;

    @BindView(R.id.txt_goods_name)
    TextView mTxtGoodsName;

    @BindView(R.id.txt_price)
    TextView mTxtPrice;

    @BindView(R.id.txt_comment)
    TextView mTxtComment;

    @BindView(R.id.txt_sale)
    TextView mTxtSale;

    /**
     * 价格的格式
     */
    private String mPriceFormat;
    /**
     * 该商品评论的格式
     */
    private String mCommentFormat;
    /**
     * 该商品已售的格式
     */
    private String mSaleFormat;

    public SearchGoodsViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.search_goods_item, parent, false));
        bindListener();
        // The format strings are read once per holder instead of on every bind.
        mPriceFormat = context.getResources().getString(R.string.price_format);
        mCommentFormat = context.getResources().getString(R.string.had_comment_format);
        mSaleFormat = context.getResources().getString(R.string.had_sale_format);
    }

    @Override
    public void bindTo(int position, GoodsModel goodsModel, RecyclerAdapter adapter) {
        // The adapter must hold a CommonModel under "COMMON_MODEL" with a non-null site_url,
        // because both are used without null checks.
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");
        // A slash is added only when site_url lacks one, so "base" and "base/" both give
        // "base/img/a.jpg" for "img/a.jpg". A leading slash on default_image is kept.
        String imageUrl = commonModel.site_url + (commonModel.site_url.endsWith("/") ? "" : "/") + goodsModel.default_image;
        Glide.with(mImageGoods.getContext()).load(imageUrl).into(mImageGoods);
        mTxtGoodsName.setText(goodsModel.goods_name);
        // Each format's placeholder must match the type of its goods field, or String.format
        // throws.
        mTxtPrice.setText(String.format(mPriceFormat, goodsModel.price));
        mTxtComment.setText(String.format(mCommentFormat, goodsModel.comments));
        mTxtSale.setText(String.format(mSaleFormat, goodsModel.sales));
    }
}
