/*
 * Fills one refund row with the goods image, name, specification and shipped status, plus a store
 * name taken from preferences. bindTo builds the image address from the adapter's site URL plus
 * the item's goods_image and loads it with Glide.
 */
package com.ixrolia.ecmall.activity.refund;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.refund.RefundModel;
import com.ixrolia.ecmall.util.SPUtils;

public class RockyRefundViewHolder extends BaseViewHolder<RefundModel> {

    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;

    /**
     * Kept for the Glide load and the resource and preference lookups in bindTo.
     */
    private final Context context;

    public RockyRefundViewHolder(Context context, ViewGroup viewGroup) {
        super(LayoutInflater.from(context).inflate(R.layout.refund_item_rocky, viewGroup, false));
        this.context = context;
    }

    @Override
    public void bindTo(int pos, RefundModel model, RecyclerAdapter adapter) {
        tvGoodsName.setText(model.goods_name);
        tvSize.setText(model.specification);
        tvStatus.setText(model.refund_shipped);
        // Example: site URL "base/" and goods_image "img/a.jpg" give "base/img/a.jpg"; no
        // separator is added, so the two parts must already join cleanly.
        Glide.with(context).load(getSite_url() + model.goods_image).into(ivGoods);
        // Uses the saved app_title when it is non-empty; for null or an empty string it falls back
        // to the app_name resource.
        tv_store_name.setText(TextUtils.isEmpty(SPUtils.getString(context,"app_title"))?context.getResources().getString(R.string.app_name):SPUtils.getString(context,"app_title"));
    }
}
