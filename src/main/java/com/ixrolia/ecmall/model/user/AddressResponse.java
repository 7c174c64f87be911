/*
 * Adds a list of addresses and a textarea string to CommonModel.
 */
package com.ixrolia.ecmall.model.user;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class AddressResponse extends CommonModel {
    public List<AddressModel> address_list;
    public String textarea;
}
