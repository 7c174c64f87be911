/*
 * Holds one category entry as four strings: id, name, sort order and parent id.
 */
package com.ixrolia.ecmall.model.nearby;

/**
 * @title 附近商品分类model
 */

public class CategoryModel {
    public String cate_id;
    public String sort_order;
    public String cate_name;
    public String parent_id;
}
