/*
 * One goods row inside an order, with price, quantity, spec and refund fields.
 */
package com.ixrolia.ecmall.model.order;

public class OrderGoodsModel
{
    /**
     * This field is typed Object, so callers must check its runtime type before use.
     */
    public Object specification;//商品规格
    public String goods_old_price;
    public String rec_id;//购物车记录id
    public int refund_id;//退款/退货编号
    public String goods_image;//商品图片
    public String order_id;
    public String price;//价格
    public String quantity;//数量
    public String refund_status;//退款退货状态
    public String spec_id;//规格id
    public String refund_name;//退款原因
    public String goods_id;
    public String goods_type;
    public String goods_name;
}
