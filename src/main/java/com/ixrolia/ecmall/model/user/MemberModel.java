/*
 * Holds integral and money values, both as strings.
 */
package com.ixrolia.ecmall.model.user;

public class MemberModel {
    public String integral;
    public String money;
}
