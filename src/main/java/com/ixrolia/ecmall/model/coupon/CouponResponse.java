/*
 * Extends CommonModel with the list of coupons returned in one reply.
 */
package com.ixrolia.ecmall.model.coupon;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class CouponResponse extends CommonModel {
    public List<CouponModel> coupon_list;
}
