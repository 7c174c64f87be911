/*
 * A category node that can nest child nodes of its own type and carry the goods listed under it,
 * plus an int count that stays 0 until set.
 */
package com.ixrolia.ecmall.model.nearby;

import com.ixrolia.ecmall.model.goods.GoodsModel;

import java.util.List;

/**
 * @title 店铺商品分类model
 */

public class GoodsCategoryModel {
    public String value;
    public String id;
    public List<GoodsCategoryModel> children;
    public List<GoodsModel> goods_list;
    public int count;
}
