/*
 * Delivery address record holding the consignee, mobile number, region, street address, zipcode
 * and owner ids; even the default flag is a String.
 */
package com.ixrolia.ecmall.model.goods;

public class AddressBean {
    public String phone_mob;
    public String consignee;
    public String region_name;
    public String region_id;
    public String is_default;// 是否是默认地址,
    public String user_id;// "4281374",
    public String user_no;
    public String address;
    public String addr_id;// "62428",
    public String zipcode;
}
