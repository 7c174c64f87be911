/*
 * Response carrying a single points goods item beside CommonModel fields.
 */
package com.ixrolia.ecmall.model.integral;

import com.ixrolia.ecmall.model.CommonModel;

/**
 * 积分商品详情响应
 */
public class IntegralGoodsInfoResponse extends CommonModel {

    public IntegralGoodsModel integral_goods;
}
