/*
 * One message in a refund negotiation thread, linked to its refund through refund_id, with author,
 * role, text, creation time and pictures.
 */
package com.ixrolia.ecmall.model.refund;

/***************************************
 * 功    能：退款协商
 * ****************************************
 */

public class ConsultModel {

    public String rm_id;
    public String refund_id;
    public String owner_id;//商家id为负数
    public String owner_role;
    public String content;
    public String created;
    public Object pic_url;//array[图片]
}
