/*
 * Order details shown for an online payment: the order ids and the total amount, both kept as
 * strings.
 */
package com.ixrolia.ecmall.model.payment;

/***************************************
 * 功    能：支付订单详细
 * ****************************************
 */

public class OrderModel {

    public String order_ids; //在线支付订单编号，以,分割
    public String order_amount;//在线支付总额
}
