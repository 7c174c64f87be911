/*
 * Response carrying the favorited or wish list goods as GoodsModel entries, beyond CommonModel
 * fields.
 */
package com.ixrolia.ecmall.model.interested;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;

import java.util.List;

/**
 * Description: 商品收藏/心愿单列表
 */
public class InterestedGoodsResponse extends CommonModel {
    public List<GoodsModel> goods_list;
}
