/*
 * Holds one child category's id and value, both as strings.
 */
package com.ixrolia.ecmall.model.store;

public class ChildGoodsCategoryModel {
    public String id;
    public String value;
}
