/*
 * Adds the list of top-level store goods categories to CommonModel.
 */
package com.ixrolia.ecmall.model.store;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class StoreGoodsCategoryResponse extends CommonModel {
    public List<StoreGoodsCategoryModel> category;
}
