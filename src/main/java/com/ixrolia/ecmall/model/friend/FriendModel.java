/*
 * One friend entry; portrait is typed Object while the other fields are Strings.
 */
package com.ixrolia.ecmall.model.friend;

public class FriendModel {
    public String friend_id;//":"4621214",
    public String add_time;//"2016-10-26",
    public String owner_id;//"4482363",
    public Object portrait;//":[],
    public String user_name;
}
