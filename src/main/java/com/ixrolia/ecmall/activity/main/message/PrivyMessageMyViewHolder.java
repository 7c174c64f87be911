/*
 * Shows one chat message sent by the current user in a row inflated from privy_message_my_item.
 * bindTo copies the send time and text into two text views and has Glide load the sender's
 * portrait into the avatar. PrivyMessageMyViewHolder_ViewBinding fills the three public view
 * fields. The factory in this package picks this holder for any view type other than 0.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.message.PrivyMessageDetailModel;

public class PrivyMessageMyViewHolder extends BaseViewHolder<PrivyMessageDetailModel> {

    @BindView(R.id.txt_date)
    public TextView mTxtDate;

    @BindView(R.id.txt_content)
    public TextView mTxtContent;

    @BindView(R.id.image_avatar)
    public ImageView mImageAvatar;

    /**
     * Held so that bindTo can start Glide requests against the context the holder was built with.
     */
    private final Context context;


    public PrivyMessageMyViewHolder(Context context, ViewGroup parent) {
        // Passing false for attachToRoot means the parent only supplies layout parameters, and the
        // list adds the row itself.
        super(LayoutInflater.from(context).inflate(R.layout.privy_message_my_item, parent, false));
        this.context = context;
    }


    @Override
    public void bindTo(int position, PrivyMessageDetailModel model, RecyclerAdapter adapter) {
        mTxtDate.setText(model.sendtime);
        mTxtContent.setText(model.sendcontent);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_head)
                .error(R.mipmap.user_head)
                .centerCrop();
        // senderportrait is a relative path appended to a fixed base address. The user_head image
        // shows while the load runs and replaces it if the load fails, and centerCrop fills the
        // avatar without stretching.
        Glide.with(context).load("https://www.mall.example/" + model.senderportrait).apply(options).into(mImageAvatar);
    }
}
