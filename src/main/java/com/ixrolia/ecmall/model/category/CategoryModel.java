/*
 * A category node whose children list nests further CategoryModel nodes recursively.
 */
package com.ixrolia.ecmall.model.category;

import java.util.List;

public class CategoryModel {
    public String id;
    public String value;
    public String cate_logo;
    public List<CategoryModel> children;
}
