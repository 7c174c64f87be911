/*
 * Renders the theme header row of the recommendation page. It shows a banner image, loaded with
 * Glide from the site URL plus the theme path, followed by the theme title, subtitle and
 * description text.
 */
package com.ixrolia.ecmall.activity.recomment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.store.RockyEditRecommendModel;

public class RecommentDesHolder extends BaseViewHolder<RockyEditRecommendModel.ThemeBean> {

    @BindView(R.id.iv_des)
    ImageView ivDes;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Context used to start the Glide image load.
     */
    private final Context context;

    public RecommentDesHolder(Context context, ViewGroup root) {
        super(LayoutInflater
                .from(context)
                .inflate(R.layout.item_recoomment_des, root, false));
        this.context = context;
    }

    @Override
    public void bindTo(int position, RockyEditRecommendModel.ThemeBean getModel, RecyclerAdapter adapter) {

        // The theme path is appended directly to the site URL, with no separator added.
        String imgUrl = getSite_url()
                + getModel.getTheme_url();
        Glide.with(context)
                .load(imgUrl)
                .into(ivDes);
        // tvTotal gets the title, tvDes the subtitle and tvContent the description; rl is bound
        // but left untouched.
        tvTotal.setText(getModel.getTheme_title());
        tvDes.setText(getModel.getSub_title());
        tvContent.setText(getModel.getTheme_description());
    }
}
