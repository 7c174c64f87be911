/*
 * Response that adds a list of NearbyStoreModel entries to CommonModel.
 */
package com.ixrolia.ecmall.model.nearby;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class NearbyStoreResponse extends CommonModel {
    public List<NearbyStoreModel> store_list;
}
