/*
 * Lists goods spec variants in a RecyclerView, each row showing a thumbnail, a radio button
 * labelled with the joined spec values, and a background marking the selected row. Each row's view
 * is its own click target: onBindViewHolder stores the row position in the view tag and onClick
 * reads it back for the registered OnItemClickListener. Selection lives in mSelePosition, starting
 * at row 0; setSelectorPosition changes it and rebinds every row so only the chosen one is checked
 * and highlighted.
 */
package com.ixrolia.ecmall.activity.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.model.goods.GoodsSpecs;
import com.ixrolia.ecmall.util.LogUtils;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> implements View.OnClickListener {
    private List<GoodsSpecs> specs;
    private String url;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public DialogAdapter(Context context, List<GoodsSpecs> specs,String url) {
        this.context = context;
        this.specs = specs;
        this.url = url;
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_item_text, parent, false);
        // One adapter instance handles clicks for all rows; which row was hit comes from the view
        // tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (specs.size() > 0) {
            GoodsSpecs specs = this.specs.get(position);

            StringBuilder stringBuilder = new StringBuilder();
            // The label joins spec_2, spec_3 and spec_4 in that order, skipping empty ones, and
            // spec_3 and spec_4 are each prefixed with the base_null string; with only spec_2 and
            // spec_4 set, the text is spec_2, then base_null, then spec_4.
            if (!TextUtils.isEmpty(specs.spec_2)) {
                LogUtils.e("SpecDialogFragment", "spec_2 == " + specs.spec_2);
                stringBuilder.append(specs.spec_2);
            }
            if (!TextUtils.isEmpty(specs.spec_3)) {
                LogUtils.e("SpecDialogFragment", "spec_3 == " + specs.spec_3);
                stringBuilder.append(context.getString(R.string.base_null) + specs.spec_3);
            }
            if (!TextUtils.isEmpty(specs.spec_4)) {
                LogUtils.e("SpecDialogFragment", "spec_4 == " + specs.spec_4);
                stringBuilder.append(context.getString(R.string.base_null) + specs.spec_4);
            }
            // Checked state and background are set in both branches because rows are recycled and
            // would otherwise keep a previous row's look.
            if (mSelePosition == position) {
                holder.tvItem.setChecked(true);
                holder.linearLayout.setBackgroundResource(R.drawable.bg_spec_pressed);
            } else {
                holder.tvItem.setChecked(false);
                holder.linearLayout.setBackgroundResource(R.drawable.bg_spec_normal);
            }

            // spec_1 is appended straight onto url, so url must already end with whatever
            // separator the path needs.
            Glide.with(holder.imageGoods.getContext()).load(url + specs.spec_1).into(holder.imageGoods);

            holder.tvItem.setText(stringBuilder);

            //将position保存在itemView的Tag中，以便点击时进行获取
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public RadioButton tvItem;
        LinearLayout linearLayout;
        ImageView imageGoods;

        public ViewHolder(View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.dialog_radio);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            imageGoods = itemView.findViewById(R.id.imageGoods);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Index of the highlighted row; 0 by default, so the first spec shows as selected before any
     * click.
     */
    private int mSelePosition = 0;

    public void setSelectorPosition(int position) {
        this.mSelePosition = position;
        // Every row is rebound, since both the old and the new selection must be redrawn.
        notifyDataSetChanged();
    }
}
