/*
 * Adds one WalletInfoModel under info to the fields inherited from CommonModel.
 */
package com.ixrolia.ecmall.model.wallet;

import com.ixrolia.ecmall.model.CommonModel;

public class WalletResponse extends CommonModel {

    public WalletInfoModel info;
}
