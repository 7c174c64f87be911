/*
 * Member balance record holding money and integral, both as Strings.
 */
package com.ixrolia.ecmall.model.goods;

/**
 * {"retval":{"member_auth":{"member_id":0,"money":0,"integral":1049}},"done":true}*/

public class MemberBean {
    public String money;
    public String integral;
}
