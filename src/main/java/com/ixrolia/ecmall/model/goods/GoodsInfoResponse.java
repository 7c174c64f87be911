/*
 * Detail reply that pairs one GoodsModel with its StoreModel.
 */
package com.ixrolia.ecmall.model.goods;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.store.StoreModel;

public class GoodsInfoResponse extends CommonModel {
    public GoodsModel goods;
    public StoreModel store;


}
