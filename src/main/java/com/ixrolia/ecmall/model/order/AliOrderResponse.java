/*
 * Response that adds a single string field, response, to what CommonModel holds.
 */
package com.ixrolia.ecmall.model.order;

import com.ixrolia.ecmall.model.CommonModel;

public class AliOrderResponse extends CommonModel {
    // 支付宝支付数据
    public String response;
}
