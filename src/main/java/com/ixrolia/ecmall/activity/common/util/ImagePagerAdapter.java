/*
 * Supplies banner images to a recycling view pager: each page is a plain ImageView that loads
 * site_url followed by the ad's banner_url through Glide. Tapping a page either posts a
 * BannerSelfClick event on the default EventBus or opens StoreActivity with the ad's goods_id.
 * getView records the page position as a view tag and refreshes the self flag from the shared
 * RecyclerAdapter's COMMON_MODEL field, and onClick later reads both to pick the ad and the route.
 * With looping on, the count is Integer.MAX_VALUE and positions are folded back onto the list by
 * modulo; seBanner swaps the list, recomputes the cached size and asks the pager to redraw.
 */
package com.ixrolia.ecmall.activity.common.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.store.StoreActivity;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.index.AdModel;
import com.ixrolia.ecmall.model.store.RockyStoreModel;
import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 轮播图片适配器
 *
 */
public class ImagePagerAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

    /**
     * Cached list length used by getPosition, kept in step with imageIdList by the constructor and
     * seBanner.
     */
    private int size;
    /**
     * Tag key under which getView stores each page's unfolded pager position for onClick to read
     * back.
     */
    private int mTagKey = R.id.image_store_logo;
    private List<AdModel> imageIdList;
    private boolean isInfiniteLoop;
    private Context context;
    private RecyclerAdapter adapter;
    /**
     * True when the shared adapter's COMMON_MODEL is a RockyStoreModel; recomputed on every
     * getView and read by onClick to choose between posting an event and opening a store screen.
     */
    private boolean self;
    private final String site_url;

    public ImagePagerAdapter(Context context, List<AdModel> imageIdList, RecyclerAdapter adapter, String site_url) {
        this.context = context;
        this.imageIdList = imageIdList;
        this.size = getSize(imageIdList);
        isInfiniteLoop = false;
        this.adapter = adapter;
        this.site_url = site_url;
    }

    @Override
    public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : getSize(imageIdList);
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            holder.imageView = new ImageView(context);
            holder.imageView.setOnClickListener(this);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = holder.imageView;
            view.setTag(R.id.image, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.image);
        }
        if (adapter != null)
            self = adapter.getField("COMMON_MODEL") instanceof RockyStoreModel;

        // With an empty list only the bare site_url is loaded; otherwise the position is folded
        // first, e.g. with looping and 5 banners position 7 maps to 7 % 5 = 2.
        String url = site_url;
        if (imageIdList.size() > 0) {
            url += imageIdList.get(getPosition(position)).banner_url;
        }

        Glide.with(context).load(url).into(holder.imageView);
        // The unfolded position is stored here; onClick folds it again against the current list
        // size.
        holder.imageView.setTag(mTagKey, position);
        return view;
    }

    @Override
    public void onClick(View v) {
        Integer i = (Integer) v.getTag(mTagKey);
        if (i == null) {
            return;
        }
        // The position is wrapped, for example 13 % 5 = 2. An empty list has nothing to open.
        if (imageIdList.size() == 0) {
            return;
        }
        i = i % imageIdList.size();
        if (self) {
            EventBus.getDefault().post(new BannerSelfClick(imageIdList.get(i).goods_id));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("goods_id", imageIdList.get(i).goods_id);
            Intent intent = new Intent(context, StoreActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    private int getSize(List<AdModel> imageIdList) {
        if (imageIdList == null) {
            return 0;
        } else {
            return imageIdList.size();
        }
    }

    /**
     * Without looping the position is returned unchanged; with looping it is reduced modulo the
     * cached size, and a size of 0 gives 0.
     */
    private int getPosition(int position) {
        if (size > 0) {
            return isInfiniteLoop ? position % size : position;
        } else {
            return 0;
        }
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void seBanner(List<AdModel> list) {
        this.imageIdList = list;
        this.size = getSize(list);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        ImageView imageView;
    }

    /**
     * Posted on the default EventBus instead of opening a screen when self is true, carrying the
     * tapped ad's goods_id.
     */
    public class BannerSelfClick {
        public String goods_id;

        public BannerSelfClick(String goods) {
            this.goods_id = goods;
        }
    }

}
