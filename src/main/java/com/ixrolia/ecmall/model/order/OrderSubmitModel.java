/*
 * Holds order submission input: consignee contact and region strings, a cart id, and four string
 * maps keyed per entry. It is marked for Parceler so it can travel in a Parcel.
 */
package com.ixrolia.ecmall.model.order;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
public class OrderSubmitModel {
    // 收货人
    public String consignee;

    // 收获人详细地址
    public String address;

    // 购物车ID
    public String recid = "";

    // 店铺物流方式
    public Map<String, String> shipping_id = new HashMap<String, String>();

    // 可以使用
    public String pd_amount;

    // 积分使用情况
    // data: {'0': '1-1'},
    public Map<String, String> use_integral = new HashMap<String, String>();

    public String phone_tel;

    public String region_id;

    public String zipcode;

    // 优惠码
    // coupon_sn['0'], coupon_sn[0]
    public Map<String, String> coupon_sn = new HashMap<String, String>();

    public String address_optioins;

    /**
     * Starts as an empty map like the other three maps, though reading it from a parcel can set it
     * to null.
     */
    public Map<String, String> postscrip = new HashMap<String, String>();

    // 地区名称
    public String region_name;

    public String phone_mob;
}
