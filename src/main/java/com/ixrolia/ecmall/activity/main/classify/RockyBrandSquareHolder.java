/*
 * Holds the header views of the brand square item layout (iv_des, tv_total, tv_des and rl) for one
 * grid row. bindTo sets nothing, so the row shows the layout exactly as inflated and ignores the
 * data passed to it.
 */
package com.ixrolia.ecmall.activity.main.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;

public class RockyBrandSquareHolder extends BaseViewHolder {

    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl)
    RelativeLayout rl;

    public RockyBrandSquareHolder(Context context, ViewGroup root) {
        // Inflated without attaching to root, so the RecyclerView adds the view itself.
        super(LayoutInflater.from(context).inflate(R.layout.item_rocky_brand_square, root, false));
    }

    @Override
    public void bindTo(int position, Object data, RecyclerAdapter adapter) {

    }
}
