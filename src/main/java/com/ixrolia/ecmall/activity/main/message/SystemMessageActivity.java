/*
 * Lists system messages. onInit sets the heading, maps SystemMessageModel items to
 * SystemMessageViewHolder with pull-to-refresh turned off, and sets up the list and refresh
 * layout. It then sends one request for the messages. The returned message_list is appended to
 * mAdapter, and the empty view shows whenever the adapter ends up holding nothing. A failed
 * request shows a snackbar, and the back image closes the screen.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.message.SystemMessageModel;
import com.ixrolia.ecmall.model.message.SystemMessageResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.message.MessageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageActivity extends BaseRecyclerActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    MessageService messageService;

    @OnClick(R.id.image_back)
    public void onclick(View view){
        if(view.getId() == R.id.image_back){
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_toolbar_layout;
    }

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.system_message);

        messageService = ApiService.createMessageService();

        // With refresh disabled, the single request below is the only time the list gets filled.
        RecyclerConfig config = new RecyclerConfig.Builder()
                .bind(SystemMessageModel.class, SystemMessageViewHolder.class)
                .layoutManager(new LinearLayoutManager(activity))
                .enableRefresh(false)
                .build();
        buildConfig(config);

        setupRecyclerView();

        setupRefreshLayout();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        // The request is signed with Algorithm.md5 of a fixed string joined to the login token
        // from ValidateLogin. user_id is the current user's id.
        params.put("sign", Algorithm.md5("HomeMymessagesystempm_list" + ValidateLogin.token(activity)));
        // bindUntilEvent ends the stream when the activity is destroyed, so a late response never
        // reaches a destroyed screen. applySchedulers and handleResult come from the base class.
        messageService.systemMessage(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(SystemMessageResponse.class))
                .subscribe(new CommonObserver<SystemMessageResponse>() {
                    @Override
                    public void onNext(SystemMessageResponse systemMessageResponse) {
                        // A null list and a list that leaves the adapter empty both end with the
                        // empty view shown. With three messages, the adapter holds three items and
                        // showEmpty(false) hides the empty view.
                        if (systemMessageResponse.message_list != null) {
                            mAdapter.addAll(systemMessageResponse.message_list);
                        } else {
                            showEmpty(true);
                        }
                        showEmpty(mAdapter.getItems().size() > 0 ? false : true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error message is shown briefly over the refresh layout, and the list
                        // keeps whatever it held.
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });


    }
}
