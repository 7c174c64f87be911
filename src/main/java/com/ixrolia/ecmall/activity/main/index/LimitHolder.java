/*
 * Shows one limited-time offer row: the offer image, its title, and a countdown to its end.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.cutdown.CountdownView;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.index.LimitedModel;

public class LimitHolder extends BaseViewHolder<LimitedModel.DataBean> {

    @BindView(R.id.iv_goods)
    AppCompatImageView ivGoods;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_cut_down_time)
    CountdownView tvCutDownTime;

    /**
     * Kept for Glide, which bindTo calls with this context.
     */
    private final Context context;

    public LimitHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_limit, parent, false));
        this.context = context;
    }

    @Override
    public void bindTo(int position, LimitedModel.DataBean data, RecyclerAdapter adapter) {
        Glide.with(context).load("https://www.shop.example/" + data.getLimitedtime_url()).into(ivGoods);
        tvLocation.setText(data.getLimitedtime_title());
        long currentTimeMillis = System.currentTimeMillis();
        // The remaining time is end_time minus the current time in whole seconds, so end_time is
        // read as epoch seconds. An end 3600 seconds ahead gives 3600, and an end already past
        // gives a negative value. The id is passed along as a string.
        tvCutDownTime.setCountdownTime(data.getEnd_time() - (int) (currentTimeMillis / 1000), data.getLimitedtime_id() + "");
    }
}
