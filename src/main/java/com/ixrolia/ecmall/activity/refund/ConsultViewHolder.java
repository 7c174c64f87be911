/*
 * Renders one refund message row: an icon and a label for who wrote it, the creation time and the
 * message text. bindTo sets all four views on every call, so a recycled holder keeps nothing from
 * the row it showed before.
 */
package com.ixrolia.ecmall.activity.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.refund.ConsultModel;

public class ConsultViewHolder extends BaseViewHolder<ConsultModel> {


    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_content)
    TextView txtContent;

    /**
     * Inflates consult_item against parent without attaching it, so parent supplies the layout
     * params and the RecyclerView attaches the row itself.
     */
    public ConsultViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.consult_item, parent, false));
    }


    @Override
    public void bindTo(int position, ConsultModel model, RecyclerAdapter adapter) {
        String name;
        int resId;
        // Only the exact text buyer counts as the user's own message; any other role, null
        // included, is labelled and drawn as the seller. The constant-first equals avoids a
        // NullPointerException when owner_role is null.
        if ("buyer".equals(model.owner_role)) {
            name = txtName.getContext().getString(R.string.myself);
            resId = R.drawable.ic_mine_n;
        }else {
            name = txtName.getContext().getString(R.string.seller);
            resId=R.drawable.ic_store_index_gray;
        }
        imageView.setImageResource(resId);
        txtName.setText(name);

        txtDate.setText(model.created);
        txtContent.setText(model.content);
    }
}
