/*
 * Screen for editing an existing bank or Alipay payout account. The account arrives as a
 * Parcels-wrapped BankModel under the extra KEY_1, and onInit fills the inherited name, account
 * number and card type widgets from it. On submit, the inherited validate step supplies username
 * and bankAccount, which are posted with the model's bank_id. On success the screen shows a
 * Snackbar, posts UpdateBankEvent on the default EventBus, and closes once the request completes.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.view.View;

import butterknife.OnClick;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.event.UpdateBankEvent;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.wallet.BankModel;
import com.ixrolia.ecmall.retrofit.DialogObserver;
import com.ixrolia.ecmall.util.Algorithm;
import com.ixrolia.ecmall.util.ValidateLogin;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

public class EditBankActivity extends AbstractBankActivity {
    /**
     * Set in _onCreate before the superclass call, then read by onInit and onSubmit.
     */
    private BankModel model;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        Bundle args = getIntent().getExtras();
        if (args == null) {
            // Without extras there is no account to load, so this returns false and skips the
            // superclass setup.
            return false;
        }
        model = Parcels.unwrap(args.getParcelable("KEY_1"));
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected void onInit() {
        super.onInit();

        mTxtHeading.setText(R.string.edit_bank_card);
        mEditUsername.setText(model.account_name);
        mEditBankAccount.setText(model.bank_num);
        // Any card_type other than alipay, including null, selects the bank card button.
        mRadioGroupCard.check("alipay".equals(model.card_type) ? R.id.btn_alipay : R.id.btn_card);
    }

    @OnClick({R.id.txt_submit})
    void onSubmit(final View view) {
        if (!validate()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", userId());
        String sign = Algorithm.md5("HomeMyaccountbank_edit" + ValidateLogin.token(activity));
        params.put("sign", sign);

        params.put("account_name", username);
        // bank_id comes from the loaded model; nothing on this form changes it.
        params.put("bank_id", model.bank_id);
        params.put("bank_num", bankAccount);
        // Any state other than btn_card, including no selection, is sent as alipay.
        if (mRadioGroupCard.getCheckedRadioButtonId() == R.id.btn_card) {
            params.put("card_type", "bank");
        } else {
            params.put("card_type", "alipay");
        }

        mWalletService.editBank(params)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(applySchedulers())
                .compose(handleResult(CommonModel.class))
                .subscribe(new DialogObserver<CommonModel>(activity) {

                    @Override
                    public void onComplete() {
                        // finish runs only on completion, which follows a successful onNext. An
                        // error ends the stream without onComplete, so the screen stays open.
                        super.onComplete();

                        finish();
                    }

                    @Override
                    public void onNext(CommonModel commonModel) {
                        Snackbar.make(mRadioGroupCard, R.string.success, Snackbar.LENGTH_SHORT).show();
                        // Tells every UpdateBankEvent subscriber that the account was changed.
                        EventBus.getDefault().post(new UpdateBankEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Snackbar.make(mRadioGroupCard, e.getMessage(), Snackbar.LENGTH_SHORT).show();
                    }
                });
    }
}
