/*
 * Response that adds a WXOrderModel named response to CommonModel.
 */
package com.ixrolia.ecmall.model.order;

import com.ixrolia.ecmall.model.CommonModel;

public class WXOrderResponse extends CommonModel {
    // 微信支付数据
    public WXOrderModel response;
}
