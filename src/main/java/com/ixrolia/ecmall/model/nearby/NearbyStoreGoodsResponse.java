/*
 * Response that puts a store's goods, grouped into GoodsCategoryModel nodes, together with its
 * evaluation list and the StoreModel itself, on top of CommonModel.
 */
package com.ixrolia.ecmall.model.nearby;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.store.StoreModel;

import java.util.List;

public class NearbyStoreGoodsResponse extends CommonModel {
    // 商品列表
    public List<GoodsCategoryModel> categoods_list;

    // 商品列表-评价列表
    public List<EvaluateModel> evaluation_list;

    public StoreModel store;
}
