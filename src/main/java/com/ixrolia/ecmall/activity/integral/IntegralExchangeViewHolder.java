/*
 * Renders one IntegralExchangeModel as a list row. The constructor inflates the item layout
 * without attaching it to parent. bindTo copies the model's text fields into the bound text views
 * and maps the state code to a status label.
 */
package com.ixrolia.ecmall.activity.integral;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.integral.IntegralExchangeModel;

public class IntegralExchangeViewHolder extends BaseViewHolder<IntegralExchangeModel> {
    @BindView(R.id.txt_goods_name)
    TextView mTxtGoodsName;
    @BindView(R.id.txt_quantity)
    TextView mTxtQuantity;
    @BindView(R.id.txt_receive_address)
    TextView mTxtAddress;
    @BindView(R.id.txt_telephone)
    TextView mTxtTelephone;
    @BindView(R.id.txt_status)
    TextView mTxtStatus;
    @BindView(R.id.txt_logistics)
    TextView mTxtLogistics;
    @BindView(R.id.txt_date)
    TextView mTxtDate;

    public IntegralExchangeViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view to the list itself.
        super(LayoutInflater.from(context).inflate(R.layout.integral_exchange_item, parent, false));
    }

    @Override
    public void bindTo(int position, IntegralExchangeModel model, RecyclerAdapter adapter) {
        mTxtGoodsName.setText(model.goods_name);
        mTxtQuantity.setText(model.my_num);
        mTxtAddress.setText(model.my_address);
        mTxtTelephone.setText(model.my_mobile);
        // Only the codes "0" and "1" set a status label; for any other value the switch sets no
        // text on mTxtStatus.
        switch (model.state){
            case "0":
                mTxtStatus.setText("未发货");
                break;
            case "1":
                mTxtStatus.setText("已发货");
                break;
        }
        // The logistics line joins wuliu_name and wuliu_danhao behind fixed labels, with spaces
        // between the two parts, into a single string.
        mTxtLogistics.setText("物流名称："+model.wuliu_name+"    物流单号:"+model.wuliu_danhao);
        mTxtDate.setText(model.add_time);
    }
}
