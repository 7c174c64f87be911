/*
 * One order with its ids, store and buyer, amounts, times, payment and shipping data, its goods
 * rows, and a ButtonModel of allowed actions.
 */
package com.ixrolia.ecmall.model.order;

import java.util.List;

public class OrderModel {

    public String order_id;
    public String type;
    public String seller_name;
    public String discount;//商品优惠

    /**
     * The amounts in this class are strings, so they must be parsed before any arithmetic.
     */
    public String price_total;
    public String order_sn;
    public String seller_id;
    public String pd_amount;

    public String payment_id;
    public String price_amount;//订单应付金额
    public String store_name;
    public String pay_time;//付款时间

    public String add_time;
    public String anonymous;//购买人是否匿名
    public String buyer_id;
    public String finished_time;

    public String payment_name;//支付名称，在线支付，货到付款
    public String tax_price_amount;
    public int total_quantity;//订单商品总数量

    public String evaluation_status;
    public String express_company;//快递公司
    public String auto_finished_time;

    public String goods_amount;
    public String payment_code;//支付方式
    public List<OrderGoodsModel> order_goods;//普通商品列表

    /**
     * This status is a raw string, unlike the int flags held in button.
     */
    public String status;//订单状态
    public ButtonModel button;
    public String order_amount;//实付款 实付金额
    public String invoice_no;
    public String buyer_name;//买家昵称

    // 订单状态名称
    public  String status_name;
}
