/*
 * Tree node for store goods categories, where children nest the same type to any depth.
 */
package com.ixrolia.ecmall.model.store;

import java.util.List;

public class StoreGoodsCategoryModel {
    public String id;
    public String value;
    public List<StoreGoodsCategoryModel> children;
}
