/*
 * Adds a list of FilterModel key/value entries to CommonModel's fields.
 */
package com.ixrolia.ecmall.model.wallet;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class WalletFilterResponse extends CommonModel {

    public List<FilterModel> account_type_list;
}
