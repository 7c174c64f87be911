/*
 * Response carrying the favorited or followed stores as StoreModel entries, beyond CommonModel
 * fields.
 */
package com.ixrolia.ecmall.model.interested;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.store.StoreModel;

import java.util.List;

/**
 * Description: 店铺收藏/添加关注列表
 */
public class InterestedStoreResponse extends CommonModel {
    public List<StoreModel> store_list;
}
