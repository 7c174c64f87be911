/*
 * Binds one points-history row, showing the entry's type name, its date and a signed point amount.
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
import com.ixrolia.ecmall.model.integral.IntegralLogModel;

public class IntegralLogViewHolder extends BaseViewHolder<IntegralLogModel> {
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_remark)
    TextView txtRemark;

    public IntegralLogViewHolder(Context context, ViewGroup container) {
        super(LayoutInflater.from(context).inflate(
                R.layout.integral_log_item, container, false));
    }

    @Override
    public void bindTo(int p, IntegralLogModel model, RecyclerAdapter adapter) {
        txtName.setText(model.integral_type_name);
        // The sign is "+" only when type equals "increase" exactly; any other value, including
        // null, shows "-". For example, type "increase" with point 20 gives "+20", and type
        // "decrease" gives "-20".
        txtRemark.setText(("increase".equals(model.type) ? "+" : "-") + model.point);
        txtDate.setText(model.add_time);
    }
}
