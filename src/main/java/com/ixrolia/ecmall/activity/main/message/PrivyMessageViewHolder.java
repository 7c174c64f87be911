/*
 * Renders one conversation row from a PrivyMessageModel in a row inflated from privy_message_item.
 * bindTo shows the contact's name and the message text, and has Glide load the contact's portrait
 * into a RoundedImageView. The three view fields are package-private because
 * PrivyMessageViewHolder_ViewBinding, in the same package, assigns them. Avatar loading follows
 * the same pattern as the chat rows.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class PrivyMessageViewHolder extends BaseViewHolder<PrivyMessageModel> {

    @BindView(R.id.txt_sender)
    TextView mTxtSender;

    @BindView(R.id.txt_content)
    TextView mTxtContent;

    @BindView(R.id.image_avatar)
    RoundedImageView imageAvatar;

    /**
     * Used only as the Glide request context in bindTo.
     */
    private final Context context;

    public PrivyMessageViewHolder(Context context, ViewGroup parent) {
        // The row is inflated without attaching it, so the parent provides only layout parameters.
        super(LayoutInflater.from(context).inflate(R.layout.privy_message_item, parent, false));
        this.context = context;
    }


    @Override
    public void bindTo(int position, PrivyMessageModel model, RecyclerAdapter adapter) {
        mTxtSender.setText(model.contact_name);
        mTxtContent.setText(model.sendcontent);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.user_head)
                .error(R.mipmap.user_head)
                .centerCrop();
        // contact_portrait is a relative path joined to a fixed base address. user_head is the
        // placeholder and also the fallback when loading fails. centerCrop trims the image to fill
        // the rounded view.
        Glide.with(context).load("https://www.mall.example/" + model.contact_portrait)
                .apply(options)
                .into(imageAvatar);

    }
}
