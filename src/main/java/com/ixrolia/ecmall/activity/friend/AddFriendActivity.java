/*
 * Screen that sends an add-friend request for a typed username and, on success, posts an
 * AddFriendEvent and closes. The friend service is assigned in _onCreate before the base class
 * runs. click validates the input and builds signed request parameters. It then subscribes with a
 * progress-dialog observer whose pipeline is disposed at the activity's DESTROY event.
 */
package com.ixrolia.ecmall.activity.friend;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.event.AddFriendEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.friend.FriendService;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddFriendActivity extends BaseToolbarActivity {

	@BindView(R.id.txt_heading)
	TextView mTxtHeading;
	@BindView(R.id.edit_username)
	EditText mEditUsername;
	private FriendService mFriendService;

	@Override
	protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
		mFriendService = ApiService.createFriendService();
		return super._onCreate(savedInstanceState);
	}

	@OnClick({R.id.txt_submit,R.id.image_back})
	public void click(View view) {
		// Both the back image and the submit text route here; back closes at once, with no
		// validation and no network call.
		if (view.getId() == R.id.image_back) {
			finish();
			return;
		}
		String username = mEditUsername.getText().toString().trim();
		// Blank or whitespace-only input stops here with a hint, so no request is sent.
		if (TextUtils.isEmpty(username)) {
			Snackbar.make(mEditUsername, R.string.username, Snackbar.LENGTH_SHORT).show();
			return;
		}

		Map<String, String> params = new HashMap<>();
		params.put("user_id", userId());
		// The sign is the MD5 of a fixed action prefix joined with the current login token, which
		// is read again on every submit.
		params.put("sign", Algorithm.md5("HomeMyfriendfriend_add" + ValidateLogin.token(activity)));
		params.put("user_name", username);

		// The pipeline is disposed on DESTROY, so these callbacks stop reaching this screen once
		// it is gone.
		mFriendService.addFriend(params)
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.compose(applySchedulers())
				.compose(this.<CommonModel>handleResult(CommonModel.class))
				.subscribe(new DialogObserver<CommonModel>(activity) {
					@Override
					public void onError(Throwable e) {
						// The base observer's error handling runs first, then the message is shown
						// under the username field.
						super.onError(e);
						Snackbar.make(mEditUsername, e.getMessage(), Snackbar.LENGTH_SHORT).show();
					}

					@Override
					public void onNext(CommonModel commonModel) {
						// The dialog is closed first. The event then makes FriendActivity reload
						// its list through query() before this screen finishes.
						dismiss();
						EventBus.getDefault().post(new AddFriendEvent());
						finish();
					}
				});
	}

	@Override
	protected void onInit() {
		super.onInit();

		mTxtHeading.setText(R.string.add_friend);
	}

	@Override
	protected int getContentLayout() {
		return R.layout.activity_add_friend;
	}
}
