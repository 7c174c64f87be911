package com.ixrolia.ecmall.event;

import com.ixrolia.ecmall.model.wallet.BankModel;

/**
 * Asks to delete a bank card; position is its row in the list.
 */
public class DeleteBankEvent {
    public BankModel model;
    public int position;

    public DeleteBankEvent(BankModel model, int position) {
        this.model = model;
        this.position = position;
    }
}
