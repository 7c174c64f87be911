/*
 * Top-level cart reply: extends CommonModel with an overall CartStatusModel and one CartModel per
 * store in carts.
 */
package com.ixrolia.ecmall.model.cart;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * status：
 * 购物车的总计信息，其中包含amount（总额）、kinds（商品种类）、quantity（商品数量）
 */
//{"done":true,"retval":{"carts":[],"status":{"amount":0,"kinds":0,"quantity":0}}}
public class CartResponse extends CommonModel {
    public CartStatusModel status;
    public List<CartModel> carts;
}
