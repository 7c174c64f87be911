/*
 * Response for the refund flow, holding shipped_list as plain strings.
 */
package com.ixrolia.ecmall.model.refund;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class ShippingResponse extends CommonModel {

    public List<String> shipped_list;
}
