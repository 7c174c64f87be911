/*
 * Groups one store's lines from a cart reply: store identity, its CartGoodsModel items, totals,
 * free-shipping fields, coupons, shipping options and an integral limit. CartResponse holds a list
 * of these.
 */
package com.ixrolia.ecmall.model.cart;

import com.ixrolia.ecmall.model.coupon.CouponModel;
import com.ixrolia.ecmall.model.shipping.ShippingModel;

import java.util.List;

/**
 * carts：
 * 购物车数组，其中的type为表示店铺的商品种类，而非商品本身的种类；
 * otype：
 * 购物车数组其中的otype：商品种类（普通商品、抢购商品、赠品、拼团商品、货到付款商品等），
 * 目前值值：groupbuy(团购) seckill(秒杀) exchange(积分兑换) presale(预售) line(课程)
 * amount 该店铺商品总额
 */
public class CartModel {
    public String type;
    public String store_name;

    public int is_free_fee;
    public String free_fee_name;
    public int kinds;
    public String store_id;//该店铺id，购物车主键是：store_id + spec_id
    public List<CartGoodsModel> items;
    public double amount;//该店铺商品总额
    /**
     * quantity is an int here while CartGoodsModel keeps quantity as a String, so the two need
     * parsing before comparison.
     */
    public int quantity;
    public String acount_for_free_fee;//":"1111.76",
    public String amount_for_free_fee;//":"112.23",
    public String enable_free_fee;//":"true",
    public boolean allow_coupon;
    public List<CouponModel> coupon_list;
    public List<ShippingModel> shipping;

    public double total_integral_max_exchange;//积分

    public String otype;
}
