/*
 * One refund record as received from the server: ids for refund, buyer, seller, order and goods,
 * status and reason, display names, and fee figures. Most values are strings; refund_total_fee is
 * the only float.
 */
package com.ixrolia.ecmall.model.refund;

public class RefundModel {
    public String refund_id;
    public String buyer_id;
    public String order_id;
    public String order_sn;
    public String seller_id;
    public String created;
    public String end_time;
    public String status;
    public String status_name;
    public String refund_reason;
    public String refund_desc;
    public String owner_name;
    public String store_name;
    public String goods_name;
    public String specification;
    public String spec_id;
    public String goods_id;
    public String goods_image;
    public String default_image;
    public String total_fee;
    public String refund_sn;
    public String goods_fee;
    public String price_total;
    public float refund_total_fee;
    public String refund_goods_fee;
    public String shipping_fee;
    public String refund_shipping_fee;
    public String refund_shipped;
    public String quantity;

    /**
     * Nested flags saying which refund actions are allowed: negotiate, cancel or edit.
     */
    public RefundButton button;
    public String ask_customer;//0:不能协商
}
