/*
 * Response carrying the list of points exchange records, on top of CommonModel fields.
 */
package com.ixrolia.ecmall.model.integral;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * 积分兑换记录响应类
 */
public class IntegralExchangeResponse extends CommonModel {
    public List<IntegralExchangeModel> integral_goods_log_list;
}
