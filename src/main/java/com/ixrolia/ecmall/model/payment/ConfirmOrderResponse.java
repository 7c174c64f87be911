/*
 * Response body after payment is confirmed, carrying the common response fields plus the
 * online-paid order numbers.
 */
package com.ixrolia.ecmall.model.payment;

import com.ixrolia.ecmall.model.CommonModel;

/***************************************
 * 功    能：支付后确认
 * ****************************************
 */
public class ConfirmOrderResponse extends CommonModel {

    public String order_ids;//在线支付订单编号
}
