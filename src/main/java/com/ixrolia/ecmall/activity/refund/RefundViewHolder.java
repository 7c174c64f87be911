/*
 * Shows one refund as text: serial number, shipped state, goods name, formatted refund fee and
 * creation date.
 */
package com.ixrolia.ecmall.activity.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.refund.RefundModel;

public class RefundViewHolder extends BaseViewHolder<RefundModel> {

    @BindView(R.id.txt_refund_sn)
    TextView txtRefundSN;
    @BindView(R.id.txt_refund_status)
    TextView txtRefundStatus;
    @BindView(R.id.txt_refund_goods)
    TextView txtRefundGoods;
    @BindView(R.id.txt_refund_price)
    TextView txtRefundPrice;
    @BindView(R.id.txt_refund_date)
    TextView txtRefundDate;

    /**
     * Read once per holder from the price_format string resource, so bindTo does not look up the
     * resource for each row.
     */
    private String mPriceFormat;

    public RefundViewHolder(Context context, ViewGroup viewGroup) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself; the
        // parent still supplies the layout params.
        super(LayoutInflater.from(context).inflate(R.layout.refund_item, viewGroup, false));
        mPriceFormat   = context.getString(R.string.price_format);
    }

    @Override
    public void bindTo(int pos, RefundModel model, RecyclerAdapter adapter) {
        txtRefundSN.setText(model.refund_sn);
        txtRefundStatus.setText(model.refund_shipped);
        txtRefundGoods.setText(model.goods_name);
        // The fee goes through the format resource, so its currency sign and decimals come from
        // that string and not from this code.
        txtRefundPrice.setText(String.format(mPriceFormat,model.refund_goods_fee));
        txtRefundDate.setText(model.created);
    }

}
