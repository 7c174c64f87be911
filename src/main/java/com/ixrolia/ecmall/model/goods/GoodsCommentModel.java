/*
 * One buyer review of a goods item, with its rating, comment text, time, anonymity flag and the
 * buyer's credit and praise-rate details. Every field is a String, so numeric values need parsing
 * before arithmetic or comparison.
 */
package com.ixrolia.ecmall.model.goods;

/**
 * buyer_credit_value: "0",
 * evaluation_time: "2016-10-25 17:14:39",
 * buyer_credit_image: "ecmall/data/files/sysfile/credit-0.gif",
 * anonymous: "0",
 * buyer_praise_rate: "100",
 * evaluation: "3",
 * buyer_id: "4221214",
 * comment: ""
 */
public class GoodsCommentModel {
    public String anonymous;//": "0",
    public String buyer_credit_value;//": "0",
    public String evaluation_time;//": "2016-10-28 14:18:40",
    public String buyer_name;
    public String buyer_credit_image;//": "ecmall/data/files/sysfile/credit-0.gif",
    public String buyer_praise_rate;//": "100",
    public String evaluation;//": "3",
    public String buyer_id;//": "4035616",
    public String comment;
}
