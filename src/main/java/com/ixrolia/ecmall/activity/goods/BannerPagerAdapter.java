/*
 * Supplies banner image pages through RecyclingPagerAdapter, reusing ImageView pages and loading
 * each one with Glide from the site base URL joined to an image path. addAll replaces the image
 * list, records its size and sets the infinite mode before refreshing. setCommonModel must be
 * called before pages are drawn, because getView reads site_url from it. In infinite mode the
 * count is reported as Integer.MAX_VALUE and each page index is folded back onto the list with a
 * modulo.
 */
package com.ixrolia.ecmall.activity.goods;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsImagesModel;
import com.jakewharton.salvage.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends RecyclingPagerAdapter {

    /**
     * When true, getCount reports Integer.MAX_VALUE and getPosition wraps indices, so the pager
     * can be swiped without reaching an end.
     */
    private boolean isInfiniteLoop;

    private List<GoodsImagesModel> mImages;
    private CommonModel mCommonModel;
    private Context context;
    /**
     * Number of images from the last non-empty addAll; it is the modulo divisor in getPosition.
     */
    private int size = 0;


    public BannerPagerAdapter(Context context) {
        this.context = context;
        mImages = new ArrayList<>();
        isInfiniteLoop = false;
    }

    @Override
    public int getCount() {
        return isInfiniteLoop ? Integer.MAX_VALUE : getSize(mImages);
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // A new ImageView is the whole page; its holder is stored under the R.id.image tag key
            // so a recycled view can find it again.
            view = holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setTag(R.id.image, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.image);
        }
        // A slash is added only when site_url lacks a trailing one, so base "shop/" or "shop" with
        // image "a.jpg" both give "shop/a.jpg".
        final String imgPath = mCommonModel.site_url + (mCommonModel.site_url.endsWith("/") ? "" : "/") + mImages.get(getPosition(position)).image_url;
        Log.d("BannerPagerAdapterxx",imgPath);
        Glide.with(context).load(imgPath).into(holder.imageView);
        return view;
    }

    private class ViewHolder {
        ImageView imageView;
    }

    public void setCommonModel(CommonModel commonModel) {
        mCommonModel = commonModel;
    }

    public void addAll(List<GoodsImagesModel> data, boolean inifine) {
        // Null or empty input leaves the current images and mode unchanged; otherwise the list is
        // replaced rather than appended to, and the mode is set before notifyDataSetChanged so the
        // new count takes effect.
        if (data != null && data.size() != 0) {
            mImages.clear();
            mImages.addAll(data);
            size = data.size();
            setInfiniteLoop(inifine).notifyDataSetChanged();
        }
    }

    private int getSize(List<GoodsImagesModel> datas) {
        return datas == null ? 0 : datas.size();
    }

    private int getPosition(int position) {
        // With 3 images in infinite mode, pager index 7 maps to 7 % 3 = 1, the second image.
        return isInfiniteLoop ? position % size : position;
    }

    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * Returns this so the call can be chained, as addAll does; calling it alone does not refresh
     * the pager.
     */
    public BannerPagerAdapter setInfiniteLoop(boolean infiniteLoop) {
        isInfiniteLoop = infiniteLoop;
        return this;
    }

}
