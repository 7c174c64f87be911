/*
 * Plain holder for the order preview that GoodsService.commitOrder parses out of the Order
 * get_list answer.
 */
package com.ixrolia.ecmall.network.service.goods;

import com.ixrolia.ecmall.model.goods.AddressBean;
import com.ixrolia.ecmall.model.goods.GoodsListBean;
import com.ixrolia.ecmall.model.goods.MemberBean;

import java.util.List;

public class CommitOrder {

    public String site_url;
    /**
     * address starts out null, so callers check it before reading any address fields.
     */
    public AddressBean address=null;
    public MemberBean member;
    public List<GoodsListBean> goods_list;
    public double total_amount;
    public double integral_seller;
    public int integral_enabled;

}
