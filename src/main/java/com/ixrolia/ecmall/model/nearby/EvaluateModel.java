/*
 * Holds one buyer evaluation of a goods item, pairing the review text and time with buyer, goods,
 * price and quantity data.
 */
package com.ixrolia.ecmall.model.nearby;

public class EvaluateModel {
    public String quantity;
    public String evaluation;
    public String specification;
    public String buyer_name;
    public String comment;
    public String goods_image;
    public String anonymous;
    public String buyer_id;
    public String goods_name;
    public String price;
    public String goods_id;
    public String evaluation_time;
}
