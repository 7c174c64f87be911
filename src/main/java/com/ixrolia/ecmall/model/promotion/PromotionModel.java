/*
 * Describes one flash-sale item: promotion data plus the goods and store it belongs to.
 */
package com.ixrolia.ecmall.model.promotion;

/***************************************
 * 功    能：秒杀
 * ****************************************
 */

public class PromotionModel {

    public String pro_id;
    public String pro_name;
    /**
     * pro_price is the only numeric field; PromotionViewHolder formats it with the price format
     * string, while price is shown as received.
     */
    public double pro_price;
    public String pro_desc;
    public String pro_recommended;
    public String store_id;
    public String goods_id;
    public String goods_name;
    public String price;

    public String spec_price;

    public String default_image;

    public String start_time;
    public String end_time;

    public String default_spec;

}
