/*
 * One chat log entry with sender and receiver ids, names, portraits, content and time; is_my is
 * the only int field, while every other field, is_new included, is text.
 */
package com.ixrolia.ecmall.model.message;

public class PrivyMessageDetailModel {
    public String logid;
    public String receiverid;
    public String receivername;
    public String receiverportrait;
    public String is_new;
    public String sendername;
    public String senderportrait;
    public String sendcontent;
    public String senderid;
    public int is_my;
    public String sendtime;
}
