/*
 * Response that pairs an order's basic data with its detail lists.
 */
package com.ixrolia.ecmall.model.order;

import com.ixrolia.ecmall.model.CommonModel;

public class OrderDetailResponse extends CommonModel
{
    public OrderModel order_info;//订单基本信息与订单详情

    public OrderDetailModel order_detail;
}
