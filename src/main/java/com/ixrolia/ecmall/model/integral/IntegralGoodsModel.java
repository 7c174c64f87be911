package com.ixrolia.ecmall.model.integral;

import org.parceler.Parcel;

/**
 * 积分商品详情实体类
 *
 */
@Parcel
public class IntegralGoodsModel {
    /**
     * goods_id : 1  商品id
     * goods_name : 绿森耳机  商品名称
     * goods_logo : static/admin/images/avatar.jpg  商品logo
     * goods_point : 产品信息测试  商品描述
     * goods_price : 1  价格
     * goods_stock : 2  库存数量
     * goods_stock_exchange : 2  可兑换库存数
     * goods_state : 1  状态  0、正常  1、关闭
     * add_time : 1473810461  添加时间
     * sort_order : 255  排序  0 最高 255 最低
     */
    public String goods_stock_exchange;
    public String goods_name;
    public String goods_logo;
    public String goods_point;
    public String goods_price;
    public String goods_id;
    /**
     * 0 means normal and 1 means closed, kept as a String.
     */
    public String goods_state;
    public String goods_stock;
    public String add_time;
    /**
     * 0 sorts highest and 255 lowest.
     */
    public String sort_order;
}
