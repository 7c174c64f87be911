/*
 * Holds one account log entry as public fields, amounts and times included, all strings except
 * orders_group, which is a bare Object so its shape goes unchecked.
 */
package com.ixrolia.ecmall.model.wallet;

public class WalletLogModel {

    public String id;
    public String user_id;
    public String user_name;
    public String money;

    public String add_time;
    public String order_id;
    public String order_sn;
    public Object orders_group;
    public String type_name;

    public String type;
    public String states;
    public String log_text;
    public String complete;
    public String money_flow;
}
