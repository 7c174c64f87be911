/*
 * Wraps a list of BankModel entries under the bank_list field.
 */
package com.ixrolia.ecmall.model.wallet;

import java.util.List;

public class BankResponse {

    public List<BankModel> bank_list;
}
