/*
 * Response that adds a list of CategoryModel entries to what CommonModel holds.
 */
package com.ixrolia.ecmall.model.nearby;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * @title 附近商品分类response
 */

public class CategoryResponse extends CommonModel {
    public List<CategoryModel> scategory_list;
}
