/*
 * Adds to CommonModel one store's details and three goods lists: recommended, hot and new.
 */
package com.ixrolia.ecmall.model.store;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;

import java.util.List;

public class StoreIndexResponse extends CommonModel {
    public StoreModel store_info;
    public List<GoodsModel> recommended_goods;
    public List<GoodsModel> hot_goods;
    public List<GoodsModel> new_goods;
}
