/*
 * Lists the user's private chats. onInit sets up a non-refreshing linear list bound to
 * PrivyMessageModel rows, then fetches the chat list once and fills the adapter. A missing list or
 * an empty adapter shows the empty state. A failed request shows a snackbar with the error
 * message, and tapping a row opens the chat detail screen with that row's model.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.model.message.PrivyMessageResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.message.MessageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcels;

public class PrivyMessageActivity extends BaseRecyclerActivity {

    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    MessageService messageService;

    @Override
    protected void onInit() {
        mTxtHeading.setText(R.string.person_message);

        messageService = ApiService.createMessageService();

        // 配置RecyclerView
        buildConfig(new RecyclerConfig.Builder()
                .enableRefresh(false) // 禁用下拉刷新
                .bind(PrivyMessageModel.class, PrivyMessageViewHolder.class) // 绑定 PrivyMessageModel 和 PrivyMessageViewHolder
                .layoutManager(new LinearLayoutManager(activity))
                .build());
        setupRefreshLayout();
        setupRecyclerView();


        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        // The request carries user_id and a sign made as md5 of the "HomeMymessagechat_list"
        // prefix plus the login token.
        params.put("sign", Algorithm.md5("HomeMymessagechat_list" + ValidateLogin.token(activity)));

        // Results that arrive after the activity's DESTROY event are dropped, so onNext does not
        // touch the adapter of a finished screen.
        messageService.privyMessage(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(PrivyMessageResponse.class))
                .subscribe(new CommonObserver<PrivyMessageResponse>() {

                    @Override
                    public void onError(Throwable e) {
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PrivyMessageResponse response) {
                        // A null chat_list sets the empty state here, but the showEmpty call after
                        // it decides the final state from the adapter. For example, 3 rows gives
                        // showEmpty(false) and 0 rows gives showEmpty(true).
                        if (response.chat_list != null) {
                            mAdapter.addAll(response.chat_list);
                        } else {
                            showEmpty(true);
                        }
                        showEmpty(mAdapter.getItems().size() > 0 ? false : true);
                    }
                });

    }

    @Override
    public void onItemClick(int position, View view) {
        // The row model is wrapped with Parceler under "KEY_1", the key that
        // PrivyMessageDetailActivity unwraps in its onInit.
        PrivyMessageModel model = (PrivyMessageModel) mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_1",Parcels.wrap(model));
        startActivity(PrivyMessageDetailActivity.class, bundle);
    }

    @OnClick({R.id.image_back})
    public void onclick(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.base_toolbar_layout;
    }

}
