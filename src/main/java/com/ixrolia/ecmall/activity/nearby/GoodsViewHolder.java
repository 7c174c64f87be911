/*
 * Fills one goods row with its image, name and formatted price. The image address joins site_url
 * from the CommonModel stored under COMMON_MODEL with the item's default_image, so GoodsFragment
 * must put that field into the adapter before rows bind.
 */
package com.ixrolia.ecmall.activity.nearby;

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

public class GoodsViewHolder extends BaseViewHolder<GoodsModel> {

    @BindView(R.id.image_goods)ImageView mImageGoods;
    @BindView(R.id.txt_name)TextView mTxtName;
    @BindView(R.id.txt_price)TextView mTxtPrice;

    private String mPriceFormat;

    public GoodsViewHolder(Context context, ViewGroup root) {
        super(LayoutInflater.from(context).inflate(R.layout.nearby_goods_item, root, false));

        // The format is read once per holder, so each bind only formats; its placeholders must fit
        // the item.price value passed to String.format.
        mPriceFormat = context.getString(R.string.price_format);
    }

    @Override
    public void bindTo(int position, GoodsModel item, RecyclerAdapter adapter) {

        // 获取common model
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");

        String url = commonModel.site_url + item.default_image;
        Glide.with(mImageGoods.getContext())
                .load(url)
                .into(mImageGoods);

        mTxtName.setText(item.goods_name);

        mTxtPrice.setText(String.format(mPriceFormat, item.price));
    }
}
