/*
 * Holds one member's profile as flat string fields, including ones that read as numbers, such as
 * money, integral, lat, lng and logins, so any arithmetic or comparison needs parsing first.
 * Tokens, password values and contact fields sit alongside the display data in the same object.
 */
package com.ixrolia.ecmall.model.user;

public class ProfileModel {
    public String user_no;
    public String zoom;
    public String user_id;
    public String money;
    public String integral;
    public String password;
    public String ugrade;
    public String jdpay_token;
    public String birthday;
    public String lng;
    public String email;
    public String buyer_credit_value;
    public String available;
    public String gender;
    public String portrait;
    public String referid;
    public String reg_time;
    public String logins;
    public String money_dj;
    public String jdpaywap_token;
    public String user_name;
    public String real_name;
    public String lat;
    public String outer_id;
    //zf_pass 支付密码
    public String zf_pass;
    //total_integral 累计积番
    public String total_integral;
    public String last_login;
    public String last_ip;

    public String activation;

    public String feed_config;

    public String im_aliww;
    public String im_qq;
    public String phone_mob;
    public String buyer_praise_rate;

}
