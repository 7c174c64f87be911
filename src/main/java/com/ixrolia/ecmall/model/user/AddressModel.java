/*
 * Holds a shipping address as twelve string fields, and @Parcel lets Parceler wrap it as a
 * Parcelable.
 */
package com.ixrolia.ecmall.model.user;

import org.parceler.Parcel;

@Parcel
public class AddressModel {
    public String zipcode;
    public String phone_mob;
    public String shipping_fee;
    public String consignee;
    public String address;
    public String user_id;
    public String phone_tel;
    public String region_id;
    public String region_name;
    public String is_default;
    public String addr_id;
    public String user_no;
}
