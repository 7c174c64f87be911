/*
 * Gives bank-account forms a shared screen for entering an account holder name and an account
 * number. _onCreate creates the wallet service before handing off to the base setup, and
 * getContentLayout supplies the bank layout. validate() reads both inputs and copies the trimmed
 * values into username and bankAccount, which subclasses then use to build requests after a true
 * result.
 */
package com.ixrolia.ecmall.activity.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrolia.ecmall.R;
import com.ixrolia.ecmall.activity.common.BaseToolbarActivity;
import com.ixrolia.ecmall.network.ApiService;
import com.ixrolia.ecmall.network.service.wallet.WalletService;

public abstract class AbstractBankActivity extends BaseToolbarActivity {

    @BindView(R.id.txt_heading)
    protected TextView mTxtHeading;
    @BindView(R.id.radio_group_card)
    protected RadioGroup mRadioGroupCard;
    @BindView(R.id.edit_username)
    EditText mEditUsername;
    @BindView(R.id.edit_bank_account)
    EditText mEditBankAccount;
    protected WalletService mWalletService;

    protected String username;
    protected String bankAccount;

    @Override
    protected boolean _onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before delegating to super, so the service is already set for anything the base
        // setup invokes.
        mWalletService = ApiService.createWalletService();
        return super._onCreate(savedInstanceState);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_bank;
    }

    /**
     * Checks the name first, then the account, and returns false at the first empty one after
     * showing its snackbar. A blank name and a blank account show only the name message. username
     * is stored before the account check, so a false return can still leave username updated.
     */
    protected boolean validate() {
        String name = mEditUsername.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Snackbar.make(mEditUsername, R.string.bank_username, Snackbar.LENGTH_SHORT).show();
            return false;
        }
        username = name;

        String account = mEditBankAccount.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            Snackbar.make(mEditBankAccount, R.string.hint_bank_account, Snackbar.LENGTH_SHORT).show();
            return false;
        }
        bankAccount = account;
        return true;
    }
}
