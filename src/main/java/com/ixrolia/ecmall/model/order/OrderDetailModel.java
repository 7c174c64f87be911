/*
 * Groups an order's consignee address, its goods rows and its status log entries.
 */
package com.ixrolia.ecmall.model.order;

import com.ixrolia.ecmall.model.user.AddressModel;

import java.util.List;

public class OrderDetailModel
{
    public AddressModel order_extm;//收货人信息

    public List<OrderGoodsModel> goods_list;//普通商品列表

    public List<OrderLogModel> order_logs;//订单日志
}
