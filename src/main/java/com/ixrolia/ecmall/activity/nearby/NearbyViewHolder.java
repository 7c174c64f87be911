/*
 * Binds one nearby-store row in a RecyclerView list. The constructor inflates the row layout and
 * reads two format strings once, and bindTo fills the logo, name, rating text, address and
 * distance from a NearbyStoreModel. The logo URL needs a CommonModel that the adapter must hold
 * under the key "COMMON_MODEL" before any row is bound.
 */
package com.ixrolia.ecmall.activity.nearby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.nearby.NearbyStoreModel;

public class NearbyViewHolder extends BaseViewHolder<NearbyStoreModel> {

    @BindView(R.id.image_store)
    ImageView mImageStore;

    @BindView(R.id.txt_name)
    TextView mTxtName;

    @BindView(R.id.txt_comment)
    TextView mTxtComment;

    @BindView(R.id.txt_address)
    TextView mTxtAddress;

    @BindView(R.id.txt_distance)
    TextView mTxtDistance;

    /**
     * Format for the rating line, read once in the constructor so that bindTo does not look up the
     * resource on every bind; praise_rate is filled into it.
     */
    private String mCommentFormat;

    /**
     * Format for the distance line, also read once; model.juli is filled into it.
     */
    private String mDistanceFormat;

    public NearbyViewHolder(Context context, ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params, while
        // leaving the RecyclerView to add the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.nearby_store_item, parent, false));
        mCommentFormat = context.getString(R.string.goods_comment);
        mDistanceFormat = context.getString(R.string.distance_format);
    }

    @Override
    public void bindTo(int position, NearbyStoreModel model, RecyclerAdapter adapter) {
        // The adapter must already hold a CommonModel under this key, because the cast result is
        // read straight away for site_url.
        CommonModel commonModel = (CommonModel) adapter.getField("COMMON_MODEL");
        // The logo URL is site_url and store_logo joined as they are, with no separator added, so
        // any slash must already be in one of them.
        Glide.with(mImageStore.getContext())
                .load(commonModel.site_url + model.store_logo)
                .into(mImageStore);

        mTxtName.setText(model.store_name);
        mTxtComment.setText(String.format(mCommentFormat, model.praise_rate));
        mTxtAddress.setText(model.address);
        mTxtDistance.setText(String.format(mDistanceFormat, model.juli));
    }
}
