/*
 * Renders one chat message row from a PrivyMessageDetailModel. The constructor inflates the
 * friend-message layout against the list's parent, and each bindTo call fills in the send time,
 * the text and the avatar image.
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

public class PrivyMessageFriendViewHolder extends BaseViewHolder<PrivyMessageDetailModel> {

    @BindView(R.id.txt_date)
    public TextView mTxtDate;
    @BindView(R.id.txt_content)
    public TextView mTxtContent;
    @BindView(R.id.image_avatar)
    public ImageView mImageAvatar;
    /**
     * Kept so Glide can start image loads with it in bindTo.
     */
    private final Context context;

    public PrivyMessageFriendViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.privy_message_friend_item, parent, false));
        this.context = context;
    }

    @Override
    public void bindTo(int position, PrivyMessageDetailModel model, RecyclerAdapter adapter) {
        mTxtDate.setText(model.sendtime);
        mTxtContent.setText(model.sendcontent);

        // The default head image shows both while the avatar loads and when loading fails, and
        // centerCrop scales the image to fill the avatar view.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_head)
                .error(R.mipmap.user_head)
                .centerCrop();
        // receiverportrait is appended to a fixed host prefix, so it must hold a path relative to
        // that host.
        Glide.with(context).load("https://shop.example/" + model.receiverportrait).apply(options).into(mImageAvatar);
    }
}
