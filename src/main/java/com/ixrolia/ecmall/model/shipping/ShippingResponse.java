/*
 * Response listing the available ShippingModel delivery methods.
 */
package com.ixrolia.ecmall.model.shipping;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class ShippingResponse extends CommonModel {

    public List<ShippingModel> shipping_list;
}
