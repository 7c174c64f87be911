/*
 * Binds one points-goods list row. It inflates the item layout and reads the points format string
 * once per holder. On each bind it fills the image, name and point cost from the model and hides
 * the brand view. The image URL base comes from a CommonModel the adapter stores under
 * "COMMON_MODEL", so that field must be set before any row binds.
 */
package com.ixrolia.ecmall.activity.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.integral.IntegralGoodsModel;

public class IntegralGoodsViewHolder extends BaseViewHolder<IntegralGoodsModel> {
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_brand)
    TextView tv_goods_brand;
    private final String mIntegralFormat;

    public IntegralGoodsViewHolder(Context context, ViewGroup container){
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to the
        // container.
        super(LayoutInflater.from(context).inflate(R.layout.item_ji_fen, container, false));
        mIntegralFormat = context.getString(R.string.integral_format);
    }

    @Override
    public void bindTo(int p, IntegralGoodsModel model, RecyclerAdapter adapter) {
        // Casts the adapter's COMMON_MODEL field and throws if it is absent.
        String site_url = ((CommonModel)adapter.getField("COMMON_MODEL")).site_url + model.goods_logo;
        Glide.with(iv_goods.getContext())
                .load(site_url)
                .into(iv_goods);

        tv_goods_name.setText(model.goods_name);
        // goods_point is passed through integral_format, e.g. a format such as "%s points" with
        // point 50 gives "50 points".
        tv_goods_price.setText(String.format(mIntegralFormat,model.goods_point));
        // Brand is hidden on every bind, so a recycled row never shows it.
        tv_goods_brand.setVisibility(View.GONE);
    }
}
