/*
 * Extends CommonModel with the top-level list of category tree nodes.
 */
package com.ixrolia.ecmall.model.category;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class CategoryResponse extends CommonModel {
    public List<CategoryModel> category;
}
