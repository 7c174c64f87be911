/*
 * Amounts for a refund, all as doubles: refund, total, shipping and goods fees.
 */
package com.ixrolia.ecmall.model.refund;

public class RefundFeeModel {

    public double refund_fee;
    public double total_fee;
    public double shipping_fee;
    public double goods_fee;
}
