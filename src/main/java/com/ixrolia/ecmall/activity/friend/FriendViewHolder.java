/*
 * Row view for one friend. It shows the name, and a tap on its delete text posts a
 * DeleteFriendEvent with the row position and friend id rather than deleting anything itself.
 * FriendActivity receives that event, asks for confirmation and calls the server.
 */
package com.ixrolia.ecmall.activity.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.DeleteFriendEvent;
import com.ixrolia.ecmall.infrastructure.adapter.BaseViewHolder;
import com.ixrolia.ecmall.infrastructure.adapter.RecyclerAdapter;
import com.ixrolia.ecmall.model.friend.FriendModel;

import org.greenrobot.eventbus.EventBus;

public class FriendViewHolder extends BaseViewHolder<FriendModel> {

	@BindView(R.id.image)
	ImageView imageView;
	@BindView(R.id.txt_name)
	TextView txtName;

	/**
	 * Replaced on every bindTo, so a tap on a reused row uses the friend the row shows now.
	 */
	private FriendModel mFriendModel;

	public FriendViewHolder(Context context, ViewGroup parent) {
		super(LayoutInflater.from(context).inflate(R.layout.friend_item, parent, false));
	}

	@Override
	public void bindTo(int position, FriendModel data, RecyclerAdapter adapter) {
		txtName.setText(data.user_name);
		mFriendModel = data;
	}

	@OnClick(R.id.txt_delete)
	public void click(View view) {
		if (view.getId() == R.id.txt_delete) {
			// getAdapterPosition is read at tap time rather than the position passed to bindTo, so
			// it reflects moves since binding.
			DeleteFriendEvent event = new DeleteFriendEvent(getAdapterPosition(), mFriendModel.friend_id);
			EventBus.getDefault().post(event);
		}
	}
}
