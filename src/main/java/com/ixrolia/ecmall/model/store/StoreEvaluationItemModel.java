/*
 * Holds one rating's average score, plus percent and state strings.
 */
package com.ixrolia.ecmall.model.store;

public class StoreEvaluationItemModel {
    public double average_score;
    public String percent;
    public String state;
}
