package com.ixrolia.ecmall.model.integral;

/**
 * 积分兑换实体类
 */
public class IntegralExchangeModel {
    /**
     * id : 1  id
     * user_id : 5  用户id
     * user_name :  用户名
     * goods_id : 1  商品id
     * goods_name : 绿森耳机  商品名称
     * my_name :  收货人名字
     * my_address :  收货人地址
     * my_mobile :  收货人手机号
     * my_num : 1  兑换商品数量
     * wuliu_name : 圆通物流  物流公司name
     * wuliu_danhao : 7878878787  物流公司id
     * my_remark : 尽快发货  备注
     * add_time : 1473909998  提交时间
     * state : 1  状态  1、申请状态  2、物流配送(代发货)  3、已完成(已发货)
     */

    public String id;
    public String user_id;
    public String user_name;
    public String goods_id;
    public String goods_name;
    public String my_name;
    public String my_address;
    public String my_mobile;
    /**
     * Quantity is a String such as 1 and must be parsed before any arithmetic.
     */
    public String my_num;
    public String wuliu_name;
    public String wuliu_danhao;
    public String my_remark;
    public String add_time;
    /**
     * Values are 1 for applied, 2 for in delivery and 3 for done, compared as Strings.
     */
    public String state;
}
