package com.ixrolia.ecmall.event;

import com.ixrolia.ecmall.model.wallet.BankModel;

/**
 * Asks to edit a bank card.
 */
public class EditBankEvent {
    public BankModel model;

    public EditBankEvent(BankModel model) {
        this.model = model;
    }
}
