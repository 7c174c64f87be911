/*
 * User profile data on top of CommonModel: identity and contact text, money and integral values,
 * location, two token strings, and nested Order and Ugrade objects. Every scalar is a String, even
 * values that look numeric, so callers parse them and handle bad text themselves. String fields
 * start as empty strings, while order and ugrade start as null unless a constructor or setter
 * supplies them. Accessors only read or replace fields and apply no checks.
 */
package com.ixrolia.ecmall.model.mine;

import com.ixrolia.ecmall.model.CommonModel;

public class MineModel extends CommonModel{
    /**
     * No initializer, so getOrder returns null after the no-arg constructor until setOrder or a
     * constructor provides one.
     */
    private Order order;
    /**
     * These initializers mean getters return "" rather than null for any field no constructor or
     * setter has touched; the full constructor overwrites each one with whatever it is passed,
     * null included.
     */
    private String user_id = "";
    private String user_name = "";
    private String email = "";
    /**
     * Kept as text, so a value such as "12.50" must be parsed by the caller before any arithmetic.
     */
    private String money = "";
    private String money_dj = "";
    private String real_name = "";
    private String buyer_credit_value = "";
    private String buyer_praise_rate = "";
    private String gender = "";
    private String birthday = "";
    private String phone_mob = "";
    private String im_qq = "";
    private String im_aliww = "";
    private String reg_time = "";
    private String last_login = "";
    private String last_ip = "";
    private String logins = "";
    /**
     * Like order, this starts null; both argument constructors set it, the no-arg one does not.
     */
    private Ugrade ugrade;
    private String portrait = "";
    private String outer_id = "";
    private String activation = "";
    private String feed_config = "";
    /**
     * Coordinates are strings too, so a parse failure surfaces only where they are converted.
     */
    private String lng = "";
    private String lat = "";
    private String zoom = "";
    private String integral = "";
    private String total_integral = "";
    private String referid = "";
    private String available = "";
    private String jdpaywap_token = "";
    private String jdpay_token = "";


    /**
     * Leaves every string at "" and both nested objects null.
     */
    public MineModel() {
    }

    /**
     * Sets only these six values; the other strings keep their "" defaults. For example,
     * MineModel(o, "5", "0", g, "10", "20") leaves user_name and email as "".
     */
    public MineModel(Order order, String money, String money_dj, Ugrade ugrade, String integral, String total_integral) {
        this.order = order;
        this.money = money;
        this.money_dj = money_dj;
        this.ugrade = ugrade;
        this.integral = integral;
        this.total_integral = total_integral;
    }

    /**
     * Parameters follow field declaration order; since 30 of the 32 are Strings, swapping two
     * arguments compiles without error and silently stores values in the wrong fields. Passing
     * null replaces the "" default with null.
     */
    public MineModel(Order order, String user_id, String user_name, String email, String money, String money_dj, String real_name, String buyer_credit_value, String buyer_praise_rate, String gender, String birthday, String phone_mob, String im_qq, String im_aliww, String reg_time, String last_login, String last_ip, String logins, Ugrade ugrade, String portrait, String outer_id, String activation, String feed_config, String lng, String lat, String zoom, String integral, String total_integral, String referid, String available, String jdpaywap_token, String jdpay_token) {
        this.order = order;
        this.user_id = user_id;
        this.user_name = user_name;
        this.email = email;
        this.money = money;
        this.money_dj = money_dj;
        this.real_name = real_name;
        this.buyer_credit_value = buyer_credit_value;
        this.buyer_praise_rate = buyer_praise_rate;
        this.gender = gender;
        this.birthday = birthday;
        this.phone_mob = phone_mob;
        this.im_qq = im_qq;
        this.im_aliww = im_aliww;
        this.reg_time = reg_time;
        this.last_login = last_login;
        this.last_ip = last_ip;
        this.logins = logins;
        this.ugrade = ugrade;
        this.portrait = portrait;
        this.outer_id = outer_id;
        this.activation = activation;
        this.feed_config = feed_config;
        this.lng = lng;
        this.lat = lat;
        this.zoom = zoom;
        this.integral = integral;
        this.total_integral = total_integral;
        this.referid = referid;
        this.available = available;
        this.jdpaywap_token = jdpaywap_token;
        this.jdpay_token = jdpay_token;
    }

    /**
     * May be null; see the note on the field.
     */
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns the raw text, or "" if nothing ever set it.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_dj() {
        return money_dj;
    }

    public void setMoney_dj(String money_dj) {
        this.money_dj = money_dj;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getBuyer_credit_value() {
        return buyer_credit_value;
    }

    public void setBuyer_credit_value(String buyer_credit_value) {
        this.buyer_credit_value = buyer_credit_value;
    }

    public String getBuyer_praise_rate() {
        return buyer_praise_rate;
    }

    public void setBuyer_praise_rate(String buyer_praise_rate) {
        this.buyer_praise_rate = buyer_praise_rate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone_mob() {
        return phone_mob;
    }

    public void setPhone_mob(String phone_mob) {
        this.phone_mob = phone_mob;
    }

    public String getIm_qq() {
        return im_qq;
    }

    public void setIm_qq(String im_qq) {
        this.im_qq = im_qq;
    }

    public String getIm_aliww() {
        return im_aliww;
    }

    public void setIm_aliww(String im_aliww) {
        this.im_aliww = im_aliww;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getLast_login() {
        return last_login;
    }

    public void setLast_login(String last_login) {
        this.last_login = last_login;
    }

    public String getLast_ip() {
        return last_ip;
    }

    public void setLast_ip(String last_ip) {
        this.last_ip = last_ip;
    }

    public String getLogins() {
        return logins;
    }

    public void setLogins(String logins) {
        this.logins = logins;
    }

    /**
     * Returns null for an instance built with the no-arg constructor and never given a grade.
     */
    public Ugrade getUgrade() {
        return ugrade;
    }

    public void setUgrade(Ugrade ugrade) {
        this.ugrade = ugrade;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getOuter_id() {
        return outer_id;
    }

    public void setOuter_id(String outer_id) {
        this.outer_id = outer_id;
    }

    public String getActivation() {
        return activation;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    public String getFeed_config() {
        return feed_config;
    }

    public void setFeed_config(String feed_config) {
        this.feed_config = feed_config;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Stores any text as is, non-numeric included.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    /**
     * Returns the stored text unparsed, like every other getter here.
     */
    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getTotal_integral() {
        return total_integral;
    }

    public void setTotal_integral(String total_integral) {
        this.total_integral = total_integral;
    }

    public String getReferid() {
        return referid;
    }

    public void setReferid(String referid) {
        this.referid = referid;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getJdpaywap_token() {
        return jdpaywap_token;
    }

    public void setJdpaywap_token(String jdpaywap_token) {
        this.jdpaywap_token = jdpaywap_token;
    }

    public String getJdpay_token() {
        return jdpay_token;
    }

    /**
     * Like every setter here, this replaces the field with no check, null included.
     */
    public void setJdpay_token(String jdpay_token) {
        this.jdpay_token = jdpay_token;
    }
}
