/*
 * Fragment form of the messages screen. Once its view exists, it fetches the private-chat and
 * system-message counts and shows them in two labels, and tapping either entry opens the matching
 * list. The request is signed from a fixed action prefix plus the login token, and it is bound to
 * the fragment's lifecycle. On each resume it asks the hosting IndexActivity to refresh its
 * message count.
 */
package com.ixrolia.ecmall.activity.main.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseFragment;
import com.ixrolia.ecmall.activity.login.RockyLoginActivity;
import com.ixrolia.ecmall.activity.main.index.IndexActivity;
import com.ixrolia.ecmall.model.message.MessageResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.message.MessageService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;
import java.util.Map;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.txt_privy)
    TextView mTxtPrivy;
    @BindView(R.id.txt_system)
    TextView mTxtSystem;

    /**
     * Created in onViewCreated and used only for the count request.
     */
    MessageService messageService;

    @Override
    protected int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a user id it opens the login screen and passes this class's name under "KEY_1".
        // Execution then continues to the request below.
        if (TextUtils.isEmpty(userId())) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", getClass().getName());
            startActivity(RockyLoginActivity.class, bundle);
        }

        messageService = ApiService.createMessageService();

        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        // The sign combines this request's action prefix with the current token, so it changes
        // whenever the token changes.
        params.put("sign", Algorithm.md5("HomeMymessagestatus" + ValidateLogin.token(activity)));

        // bindUntilEvent, composed after applySchedulers, drops the result once the fragment is
        // destroyed, so onNext never touches views that have been released.
        messageService.message(params)
                .compose(applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .compose(handleResult(MessageResponse.class))
                .subscribe(new CommonObserver<MessageResponse>() {

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MessageResponse response) {
                        // String.valueOf turns chatlog_count into text, whatever its type.
                        mTxtPrivy.setText(String.valueOf(response.chatlog_count));

                        mTxtSystem.setText(response.systempm_count);
                    }
                });

    }

    /**
     * Only the two list entries are bound to this handler, and each one opens its own list screen.
     */
    @OnClick({R.id.linear_privy, R.id.linear_system})
    void onclick(View view) {
        if (view.getId() == R.id.linear_privy) {
            startActivity(PrivyMessageActivity.class);
        } else if (view.getId() == R.id.linear_system) {
            startActivity(SystemMessageActivity.class);
        } else if (view.getId() == R.id.image_back) {

        }
    }

    /**
     * Casts the host to IndexActivity on every resume, so hosting this fragment in any other
     * activity throws ClassCastException.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((IndexActivity) getActivity()).getMessageCount();
    }
}
