/*
 * Holds one parent category's id and value, both as strings.
 */
package com.ixrolia.ecmall.model.store;

public class ParentGoodsCategoryModel {
    public String id;
    public String value;
}
