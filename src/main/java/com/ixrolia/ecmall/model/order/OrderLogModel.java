/*
 * One order log entry, recording an operator, a time, a status change and a remark.
 */
package com.ixrolia.ecmall.model.order;

public class OrderLogModel
{
    public String order_log_status;
    public String log_id;
    public Object order_status;
    public String log_time;
    public String operator;
    public String order_id;
    public String changed_status;
    public String operator_type;
    public String remark;
}
