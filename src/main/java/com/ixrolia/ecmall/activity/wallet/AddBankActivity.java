/*
 * Adds a bank card or an Alipay account. It sets the heading, and on submit it validates the form
 * and posts the entered details to the wallet service. On success it shows a message, broadcasts
 * UpdateBankEvent so listening screens can reload their account list, and closes itself. On
 * failure it shows the error message and stays open.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.support.design.widget.Snackbar;
import android.view.View;

import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.UpdateBankEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddBankActivity extends AbstractBankActivity {
    @Override
    protected void onInit() {
        super.onInit();

        mTxtHeading.setText(R.string.add_bank_card);
    }

    @OnClick(R.id.txt_submit)
    void onSubmit(View v) {
        if (!validate()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        // The sign is the MD5 of a fixed action name joined with the current login token; each
        // wallet request here uses its own action name.
        params.put("sign", Algorithm.md5("HomeMyaccountbank_add" + ValidateLogin.token(activity)));
        params.put("account_name", username);
        params.put("bank_num", bankAccount);
        // Any checked button other than btn_card, including no selection (-1), is sent as
        // "alipay".
        if (mRadioGroupCard.getCheckedRadioButtonId() == R.id.btn_card) {
            params.put("card_type", "bank");
        } else {
            params.put("card_type", "alipay");
        }

        // The subscription is tied to the DESTROY event, so the callbacks stop if the activity is
        // destroyed while the request is still running.
        mWalletService.addBank(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(CommonModel.class))
                .subscribe(new DialogObserver<CommonModel>(activity) {
                    @Override
                    public void onNext(CommonModel model) {
                        Snackbar.make(mRadioGroupCard, R.string.success, Snackbar.LENGTH_SHORT).show();

                        // Posted before finish so that ApplyCashActivity's updateBankEvent handler
                        // can re-query the list it shows.
                        EventBus.getDefault().post(new UpdateBankEvent());
                        AddBankActivity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mRadioGroupCard, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
