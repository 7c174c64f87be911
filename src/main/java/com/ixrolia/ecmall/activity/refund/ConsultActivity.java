/*
 * Shows the message thread of one refund as a list and lets the user add a reply. _onCreate reads
 * the refund id from the KEY_1 intent extra. onInit then configures the list, creates the refund
 * service and calls initData, which loads the messages into mAdapter. The reply button passes the
 * same refund id on to AddConsultActivity. An AddConsultSuccess event delivered through EventBus
 * calls initData again, so a newly added message shows up in the reloaded list.
 */
package com.ixrolia.ecmall.activity.refund;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseRecyclerActivity;
import com.ixrolia.ecmall.activity.common.util.RecyclerConfig;
import com.ixrolia.ecmall.activity.main.message.MessageActivity;
import com.ixrolia.ecmall.model.refund.ConsultModel;
import com.ixrolia.ecmall.model.refund.ConsultResponse;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.refund.RefundService;
import com.ixrolia.ecmall.retrofit.CommonObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultActivity extends BaseRecyclerActivity {

    /**
     * Created in onInit; initData, and through it the event handler, calls consult on this field,
     * so both depend on onInit having run first.
     */
    private RefundService refundService;
    /**
     * Refund whose messages are listed; it is "" when the extras lack KEY_1, and that value is
     * then sent in the request and passed on to AddConsultActivity unchanged.
     */
    private String mRefundId;
    @BindView(R.id.txt_heading)
    TextView mTxtHeading;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Without any extras the method returns false before super._onCreate is reached, so no
        // refund id is stored.
        if (bundle == null) {
            return false;
        }
        mRefundId = bundle.getString("KEY_1", "");
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();

        mTxtHeading.setText(R.string.consult_detail);

        // Each ConsultModel row is drawn by ConsultViewHolder, with vertical dividers and refresh
        // disabled, so new rows only arrive through initData.
        RecyclerConfig.Builder builder = new RecyclerConfig.Builder();
        builder.bind(ConsultModel.class, ConsultViewHolder.class)
                .decoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
                .enableRefresh(false);
        RecyclerConfig config = builder.build();
        buildConfig(config);
        setupRefreshLayout();
        setupRecyclerView();

        // The service is created before initData because initData calls consult on it straight
        // away.
        refundService = ApiService.createRefundService();
        initData();
    }

    /**
     * Sends the user id, a sign and the refund id, and keeps the call bound to the activity only
     * until DESTROY, so a late response is not delivered to a destroyed screen.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("user_id",userId());
        // The sign is Algorithm.md5 of a fixed text for this call followed by the current login
        // token, so it changes whenever the token does.
        params.put("sign", Algorithm.md5("HomeMyrefundget_refund_message"+ValidateLogin.token(activity)));
        params.put("refund_id",mRefundId);
        refundService.consult(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(this.<ConsultResponse>handleResult(ConsultResponse.class))
                .subscribe(new CommonObserver<ConsultResponse>() {
                    @Override
                    public void onNext(ConsultResponse response) {
                        // A null list is treated as no messages: the empty state is shown and the
                        // adapter is left untouched.
                        if (response.refund_message_list != null) {
                            // addAll replaces the rows shown, so every initData call shows the
                            // list only once.
                            mAdapter.addAll(response.refund_message_list);
                        }else {
                            showEmpty(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load only shows a short Snackbar with the error message; the
                        // rows already on screen stay as they were.
                        Snackbar.make(mRefreshLayout, e.getMessage(), Snackbar.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_consult;
    }

    @OnClick({
            R.id.btn_reply,
            R.id.linear_message
    })
    void onClick(View view) {
        // The reply screen gets the refund id under KEY_1, the same key this activity reads it
        // from.
        if (view.getId() == R.id.btn_reply) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_1", mRefundId);
            startActivity(AddConsultActivity.class, bundle);
        }else if (view.getId()==R.id.linear_message){
            startActivity(MessageActivity.class);
        }
    }

    /**
     * EventBus calls this on the main thread for each AddConsultSuccess posted, and the whole
     * thread is fetched again with the same refund id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void add(AddConsultSuccess success) {
        initData();
    }



}
