/*
 * Shipping method data (配送方式) marked @Parcel so Parceler can pass it between Android components
 * through ShippingModel$$Parcelable.
 */
package com.ixrolia.ecmall.model.shipping;

import org.parceler.Parcel;

/***************************************
 * 功    能：配送方式
 * ****************************************
 */

@Parcel
public class ShippingModel {

    public String shipping_id;
    public String store_id;
    /**
     * The only numeric field; ShippingViewHolder formats it as the displayed price.
     */
    public double shipping_total_price;
    public String first_price;
    public String step_price;
    public String shipping_name;
    public String sort_order;
    public String shipping_desc;
    public String enabled;

}
