package com.ixrolia.ecmall.model.integral;

/**
 * 积分记录实体类
 */
public class IntegralLogModel {
    /**
     * integral_id : 1  积分记录id
     * user_id : 5  用户id
     * user_name : 11111 用户帐号
     * type : 1  积分类型  1、收入  2、支出
     * point : 1  积分数
     * add_time : 1473809527    添加时间
     * remark : 积分充值  备注
     * integral_type : 1  积分记录编号
     * integral_type_name : 积分充值 说明
     */
    public String integral_id;
    public String user_id;
    public String user_name;
    /**
     * 1 means income and 2 means expense, as Strings; point is always a String count whatever the
     * type.
     */
    public String type;
    public String point;
    public String add_time;
    public String remark;
    public String integral_type;
    public String integral_type_name;
}
