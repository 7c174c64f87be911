/*
 * Response carrying the points goods list for the points home page, plus CommonModel fields.
 */
package com.ixrolia.ecmall.model.integral;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * 积分首页  积分商品列表响应类
 */
public class IntegralGoodsResponse extends CommonModel {
    public List<IntegralGoodsModel> integral_goods_list;
}
