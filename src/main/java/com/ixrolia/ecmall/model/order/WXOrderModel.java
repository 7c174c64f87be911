package com.ixrolia.ecmall.model.order;

/**
 * The prepaid WeChat Pay order that the app hands to the WeChat SDK.
 */
public class WXOrderModel {
    public String appid;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
    public long timestamp;
    public String sign;
}
