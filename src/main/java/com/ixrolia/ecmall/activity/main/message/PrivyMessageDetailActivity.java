/*
 * Shows one private conversation and lets the user send messages to it. onInit reads the
 * conversation model from the intent, sets up a bottom-anchored list, loads the chat with a
 * progress dialog, then polls the same endpoint on a timer until the activity is destroyed.
 * Pressing Enter in the input sends the trimmed text, and a successful send triggers a reload.
 * sendMessage uses mMessageService, which queryMessage creates, so a query must have started
 * before any send.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.model.message.PrivyMessageDetailResponse;
import com.ixrolia.ecmall.model.message.PrivyMessageModel;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.message.MessageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class PrivyMessageDetailActivity extends BaseRecyclerActivity {

    /**
     * Set from the intent extra in onInit. Every request uses its receiverid, and the heading
     * shows its contact_name.
     */
    private PrivyMessageModel model;
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;
    @BindView(R.id.edit_content)
    EditText mEditContent;
    /**
     * Created again on each queryMessage call, and reused by sendMessage.
     */
    private MessageService mMessageService;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onInit() {
        // Needs the "KEY_1" extra that PrivyMessageActivity puts in the intent. If the intent has
        // no extras, getExtras() returns null and this line throws.
        model = Parcels.unwrap(getIntent().getExtras().getParcelable("KEY_1"));

        mTxtHeading.setText(model.contact_name);

        mEditContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to the key-up of Enter, so one press sends once instead of on both
                // key-down and key-up.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    String sendContent = mEditContent.getText().toString().trim();
                    // If the text is empty after trimming, the handler returns false and the key
                    // event passes on. For example, "  hi " is sent as "hi", while "   " sends
                    // nothing. The field is cleared before the request starts, so the typed text
                    // is gone even if sending fails.
                    if (!TextUtils.isEmpty(sendContent)) {
                        mEditContent.setText("");
                        sendMessage(sendContent);
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short chat pinned to the bottom of the list, next to the
        // input.
        layoutManager.setStackFromEnd(true);

        // 配置RecyclerView
        buildConfig(new RecyclerConfig.Builder()
                .enableRefresh(false) // 禁用下拉刷新
                .viewHolderFactory(new PrivyMessageViewHolderFactory(activity))
                .layoutManager(layoutManager)
                .build());
        setupRefreshLayout();
        setupRecyclerView();

        // The first load shows a dialog and scrolls smoothly to the last message.
        queryMessage(true, false);

        // The first poll fires 1 second after onInit and then every 3 seconds (at 1 s, 4 s, 7 s
        // and so on). Each poll is a silent query with isAuto true, which leaves the scroll
        // position alone. The DESTROY binding stops the ticks.
        Observable.interval(1, 3, TimeUnit.SECONDS)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        queryMessage(false, true);
                    }
                });

    }

    /**
     * Every call replaces the adapter's rows with the whole returned chatlog_list.
     */
    public void queryMessage(boolean loading, final boolean isAuto) {
        final Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        params.put("sign", Algorithm.md5("HomeMymessagechatlog_list" + ValidateLogin.token(activity)));
        params.put("receiverid", model.receiverid);

        mMessageService = ApiService.createMessageService();
        // The DESTROY binding drops results that arrive after the screen ends. The loading flag
        // below chooses the observer for this one chain.
        Observable observable = mMessageService.privyMessageDetail(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(PrivyMessageDetailResponse.class));

        // When loading is true, a DialogObserver shows a progress dialog for the request.
        // Otherwise a CommonObserver with no error action handles the result.
        if (loading) {
            observable.subscribe(new DialogObserver<PrivyMessageDetailResponse>(activity) {

                @Override
                public void onNext(PrivyMessageDetailResponse response) {
                    // In the dialog path, a null or empty list shows the empty state. Otherwise
                    // the list scrolls smoothly to the last row; for example, 8 rows scrolls to
                    // position 7.
                    if (response.chatlog_list != null && !response.chatlog_list.isEmpty()) {
                        mAdapter.addAll(response.chatlog_list);
                        mRecyclerView.smoothScrollToPosition(mAdapter.getItems().size() - 1);
                    } else {
                        showEmpty(true);
                    }
                }
            });
        } else {
            observable.subscribe(new CommonObserver<PrivyMessageDetailResponse>() {

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(PrivyMessageDetailResponse response) {
                    // In this path an empty list also sets the empty state, through isEmpty(). The
                    // jump to the last row is instant and is skipped when isAuto is true, so
                    // background polls do not move the view.
                    if (response.chatlog_list != null) {
                        mAdapter.addAll(response.chatlog_list);
                        showEmpty(response.chatlog_list.isEmpty());
                        if (!isAuto) {
                            mRecyclerView.scrollToPosition(mAdapter.getItems().size() - 1);
                        }
                    } else {
                        showEmpty(true);
                    }
                }
            });
        }

    }

    /**
     * Sends content to model.receiverid, signed with the "HomeMymessagesend" prefix plus the
     * token. The String result only serves as the success signal that triggers a reload without a
     * dialog.
     */
    private void sendMessage(String content) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        params.put("sign", Algorithm.md5("HomeMymessagesend" + ValidateLogin.token(activity)));
        params.put("receiverid", model.receiverid);
        params.put("sendcontent", content);

        mMessageService.sendMessage(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(String.class))
                .subscribe(new CommonObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                        // The snackbar anchors on mRefreshLayout from the base recycler activity.
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(String response) {
                        // The refresh runs asynchronously, so the scroll below uses the item count
                        // from before it returns; an empty chat has nothing to scroll to.
                        queryMessage(false, false);
                        if (!mAdapter.getItems().isEmpty()) {
                            mRecyclerView.smoothScrollToPosition(mAdapter.getItems().size() - 1);
                        }
                    }
                });
    }

    @OnClick({R.id.image_back})
    public void onclick(View view) {
        if (view.getId() == R.id.image_back) {
            finish();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_privy_message_detail;
    }

}
