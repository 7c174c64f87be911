/*
 * Shows a life ad as a single image at a fixed height that matches a half-width cell of the home
 * grid. Glide loads the image from the site address joined with the ad's banner path.
 */
package com.ixrolia.ecmall.activity.main.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.index.AdModel;

public class LifeViewHolder extends BaseViewHolder<AdModel> {

    @BindView(R.id.image)
    ImageView imageView;
    public LifeViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.life_item, parent, false));
int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        float dimension = context.getResources().getDimension(R.dimen.padding_1dp);
        // One grid span is half the screen less one 1dp padding, and the height is three quarters
        // of that plus the padding again. On a 1080px screen with 1dp = 3px: 540 - 3 = 537, then
        // 537 * 3 / 4 + 3 = 405.75, cut to 405. cellWidth is a double, so 3/4 does not become
        // integer zero here.
        double cellWidth = widthPixels*0.5-dimension;
        double cellHeight = cellWidth * 3/4+dimension;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = (int) cellHeight;
        itemView.setLayoutParams(layoutParams);
        bindListener();
    }

    @Override
    public void bindTo(int position, AdModel data, RecyclerAdapter adapter) {
        // The adapter must hold a CommonModel under COMMON_MODEL; its site_url is the prefix for
        // every banner path.
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");
        String url= commonModel.site_url+data.banner_url;
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
