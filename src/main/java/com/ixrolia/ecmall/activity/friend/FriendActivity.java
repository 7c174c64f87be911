/*
 * Shows the user's friends in a recycler and opens a private-message screen for a tapped friend.
 * It reacts to add and delete through EventBus events. The list loads from onInit and again
 * whenever an AddFriendEvent arrives. A DeleteFriendEvent from a row asks for confirmation, then
 * calls the delete endpoint and removes that row locally. Every request sends user_id plus an MD5
 * sign of an action prefix and the login token. Each is disposed on DESTROY and reports errors in
 * a Snackbar on the refresh layout.
 */
package com.ixrolia.ecmall.activity.friend;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.main.message.PrivyMessageDetailActivity;
import com.ixrolia.ecmall.event.AddFriendEvent;
import com.ixrolia.ecmall.event.DeleteFriendEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.friend.FriendModel;
import com.ixrolia.ecmall.model.friend.FriendResponse;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.friend.FriendService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.DeleteDialog;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class FriendActivity extends BaseRecyclerActivity {


	@BindView(R.id.txt_heading)
	TextView mTxtHeading;

	private FriendService friendService;

	@Override
	protected boolean _onCreate(@Nullable Bundle savedInstanceState) {

		friendService = ApiService.createFriendService();

		return super._onCreate(savedInstanceState);
	}

	@Override
	protected void onInit() {
		mTxtHeading.setText(R.string.my_friend);

		RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
		// FriendModel is the only type bound to a holder here. Refresh is disabled, so the list is
		// reloaded only by query(), called from onInit and addFriend.
		builder.bind(FriendModel.class, FriendViewHolder.class)
			.layoutManager(new LinearLayoutManager(this))
			.enableRefresh(false);
		// The config is set before the two setup calls and the first query, in that order.
		buildConfig(builder.build());

		setupRefreshLayout();
		setupRecyclerView();

		query();
	}

	@Override
	public void onItemClick(int position, View v) {
		// The cast holds because FriendModel is the only type bound in the config above.
		FriendModel friendModel = (FriendModel) mAdapter.getItem(position);

		Bundle b = new Bundle();
		// Only the receiver id and contact name are filled. The detail screen gets the model
		// wrapped with Parceler under KEY_1.
		PrivyMessageModel privyMessageModel = new PrivyMessageModel();
		privyMessageModel.receiverid = friendModel.friend_id;
		privyMessageModel.contact_name = friendModel.user_name;
		b.putParcelable("KEY_1", Parcels.wrap(privyMessageModel));
		startActivity(PrivyMessageDetailActivity.class, b);
	}

	@OnClick({R.id.image_add, R.id.image_back})
	public void click(View view) {
		// The add screen is opened without waiting for a result; the list is refreshed later
		// through AddFriendEvent instead.
		if (view.getId() == R.id.image_add) {
			startActivity(AddFriendActivity.class);
		} else if (view.getId() == R.id.image_back) {
			finish();
		}
	}

	public void query() {
		Map<String, String> params = new HashMap<>();
		params.put("user_id", userId());
		params.put("sign", Algorithm.md5("HomeMyfriendfriend_list" + ValidateLogin.token(activity)));

		friendService.friends(params)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.compose(this.<FriendResponse>handleResult(FriendResponse.class))
				.subscribe(new CommonObserver<FriendResponse>() {
					@Override
					public void onNext(FriendResponse friendResponse) {
						// A null friend_list shows the empty state and leaves the adapter
						// untouched.
						if (friendResponse.friend_list != null) {
							// addAll replaces the rows shown, so each call to query() shows only
							// the returned list.
							mAdapter.addAll(friendResponse.friend_list);
							showEmpty(false);
						} else {
							showEmpty(true);
						}
					}

					@Override
					public void onError(Throwable e) {
						// A failed load only shows the message; the rows already shown stay as
						// they are.
						Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
					}
				});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void deleteFriend(final DeleteFriendEvent event) {
		// The delete request runs only from the confirm listener, after the dialog is dismissed.
		DeleteDialog.show(activity, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				handingDelete(event);
			}
		});
	}

	/**
	 * friend_id comes from the tapped row's model. The event's position is used after success to
	 * drop that row locally without a reload.
	 */
	private void handingDelete(final DeleteFriendEvent event) {
		Map<String, String> params = new HashMap<>();
		params.put("user_id", userId());
		params.put("sign", Algorithm.md5("HomeMyfriendfriend_del" + ValidateLogin.token(activity)));
		params.put("friend_id", event.friendId);

		// onNext only uses the event, not the payload.
		friendService.deleteFriend(params)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.compose(this.<CommonModel>handleResult(CommonModel.class))
				.subscribe(new DialogObserver<CommonModel>(activity) {
					@Override
					public void onError(Throwable e) {
						Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
					}

					@Override
					public void onNext(CommonModel commonModel) {
						// Removes the row by the position the holder recorded at tap time. Once
						// the last row is gone, the empty state is shown.
						mAdapter.remove(event.position);
						if (mAdapter.getItemCount() == 0) {
							showEmpty(true);
						}
					}
				});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void addFriend(AddFriendEvent event) {
		// A full reload rather than an insert, since AddFriendEvent carries no friend data.
		query();
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_friend;
	}
}
