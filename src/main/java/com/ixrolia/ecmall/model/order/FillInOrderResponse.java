/*
 * Order-entry response that, unlike the string-based order models, keeps its amounts as doubles.
 * It bundles the address, member and cart goods data with the points settings.
 */
package com.ixrolia.ecmall.model.order;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.cart.CartModel;
import com.ixrolia.ecmall.model.user.AddressModel;
import com.ixrolia.ecmall.model.user.MemberModel;

import java.util.List;

public class FillInOrderResponse extends CommonModel {
	public double total_amount;

	// 可使用积分
	public double integral_seller;

	// 是否启用积分 Zero不启用
	public int integral_enabled;

    // 收货地址信息
    public AddressModel address;

    public MemberModel member;

    // 商品信息
    public List<CartModel> goods_list;
}
