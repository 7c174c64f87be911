/*
 * Coupon record whose fields are all Strings, amounts and times included. @Parcel pairs it with
 * CouponModel$$Parcelable, which copies each field and calls new CouponModel(), so a no-argument
 * constructor must remain.
 */
package com.ixrolia.ecmall.model.coupon;

import org.parceler.Parcel;

@Parcel
public class CouponModel {
    public String store_id;//":"85541",
    public String if_issue;//":"1",
    public String min_amount;//":"0.0000",
    public String mall_recommended;//":"0","
    public String end_time;//":"1474646340",
    public String coupon_name;//":"新的优惠券",
    public String coupon_value;//":"20.0000",
    public String remain_times;//":"100",
    public String start_time;//":"1474577940",
    public String coupon_sn;//":"C20160923168102",
    public String coupon_id;//":"1210",
    public String user_id;//":"4035616",
    public String store_name;//":"市场测试",
    public String coupon_bg;//: null,
}
