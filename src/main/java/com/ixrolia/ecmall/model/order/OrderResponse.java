/*
 * Response that adds a list of OrderModel entries to CommonModel.
 */
package com.ixrolia.ecmall.model.order;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class OrderResponse extends CommonModel
{
	public List<OrderModel> order_list;
}
