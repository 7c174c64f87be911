/*
 * Adds a list of WalletLogModel entries to the fields inherited from CommonModel.
 */
package com.ixrolia.ecmall.model.wallet;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class WalletLogResponse extends CommonModel {

    public List<WalletLogModel> account_log_list;
}
