/*
 * Pairs an integer key with a string value for one option.
 */
package com.ixrolia.ecmall.model.wallet;

public class FilterModel {

    public int key;
    public String value;
}
