package com.ixrolia.ecmall.model.store;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * Response with the list of stores matching a search.
 */
public class StoreSearchResponse extends CommonModel {
    public List<StoreModel> store_list;
}
