package com.ixrolia.ecmall.model.interested;

public class WishBean {

    /**
     * user_id : 1457  用户id
     * wish_price : 338.00  心愿价
     * user_name :  用户名
     * id : 3490  用户扩展id
     * zf_pass :   支付密码
     * available : 1 账户状态
     * closed : 1 账户状态
     * activation : 0,1463125142376 账户状态
     * password :  登录密码
     * user_no :  用户编号
     * integral : 0 *
     * money : 0.00 余额
     * money_dj : 0.00
     * phone_mob : null
     * im_qq : null
     * im_aliww : null
     * ugrade : 1 用户等级
     * real_name : null 真实姓名
     * referid : 0   推荐人
     * jdpay_token : null
     * jdpaywap_token : null
     * birthday :
     * gender : 0
     * reg_time : 1463125124 注册时间
     * last_login : 0 最后登录时间
     * last_ip :  最后登录ip
     * zoom : 156 athena+zoom参数临时账户名:***_(zoom)
     * feed_config :
     * email :  邮箱
     * portrait :   头像
     * lng : null 经度
     * lat : null 纬度
     * logins : 0
     * total_integral : 0
     * tags : 美容护肤 商品标签
     * goods_name : 欧珂拉布蕾丝长裙 商品名称
     * goods_id : 17808   商品id
     * default_image : data/upload/mall/goods/17808/small_814116171355491.jpg 商品图片
     * spec_qty : 1
     * default_spec : 17870
     * close_reason : null 商品下架原因
     * closed : 0 商品是否下架
     * add_time : 1491443521 添加时间
     * last_update : 1491548504 最后更新时间
     * brand :
     * cate_id : 14  栏目id
     * store_id : 15   店铺id
     * if_show : 1
     * if_open : 1
     * mall_recommended : 1    是否商城推荐 0.否 1.是
     * recommended : 0   是否推荐
     * if_crossborder : 1
     * tax_id : 0
     * adminstock_id : 0
     * storestock_id : null
     * sendplace_id : 0
     * send_style : 0
     * wrap_id : 0
     * unit_id : 0
     * market_price : 648.00  市场价
     * price : 168.00  价格
     * spec_name_1 :
     * spec_name_2 : 10
     * spec_name_3 :
     * spec_name_4 : 颜色
     * spec_3value :
     * spec_3 :
     * barcode :
     * sku :
     * goods_subname : 3色 139个口袋,平铺压平后,A5打孔本大小可随意调节,苯环结构,Z字型设计,附4个双脚撑设计
     可平面翻转可马卡龙架 商品简短说明标语
     * hs_code :
     * mall_sort_order :
     * cate_id_1 : 0
     * cate_id_2 : 0
     * cate_id_3 : 0
     * cate_id_4 : 0
     * tags : 美容护肤，男装女装，宝贝小穿
     * country_id : 0  国家id
     * country_name :   国家
     * unit_name :   单位
     * wrap_name :    计量单位
     * integral_max_exchange : 0 最大兑换积分数
     * cate_name :
     */

    public String user_id;
    /**
     * Values such as wish_price 338.00 stay Strings, so parse them before comparing with price or
     * market_price.
     */
    public String wish_price;
    public String user_name;
    public String id;
    public String zf_pass;
    public String available;
    /**
     * The sample lists closed twice, once for the account and once for the goods, and both map to
     * this single field, so only one value survives and which one depends on the parser.
     */
    public String closed;
    public String activation;
    public String password;
    public String integral;
    public String money;
    public String money_dj;
    public String phone_mob;
    public String im_qq;
    public String im_aliww;
    public String ugrade;
    public String real_name;
    public String referid;
    public String jdpay_token;
    public String jdpaywap_token;
    public String birthday;
    public String gender;
    public String reg_time;
    public String last_login;
    public String last_ip;
    public String zoom;
    public String feed_config;
    public String email;
    public String portrait;
    public String lng;
    public String lat;
    public String logins;
    public String total_integral;
    /**
     * tags also appears twice in the sample with different values; only one ends up in this field.
     */
    public String tags;
    public String goods_name;
    public String goods_id;
    public String default_image;
    public String spec_qty;
    public String default_spec;
    /**
     * This may be null when the goods have not been taken off sale.
     */
    public String close_reason;
    public String add_time;
    public String last_update;
    public String brand;
    public String cate_id;
    public String store_id;
    public String if_show;
    public String if_open;
    public String mall_recommended;
    public String recommended;
    public String if_crossborder;
    public String tax_id;
    public String send_style;
    public String wrap_id;
    public String unit_id;
    public String market_price;
    public String price;
    public String spec_name_1;
    public String spec_name_2;
    public String spec_name_3;
    public String spec_name_4;
    public String goods_subname;
    public String mall_sort_order;
    public String cate_id_1;
    public String cate_id_2;
    public String cate_id_3;
    public String cate_id_4;
    public String country_id;
    public String country_name;
    public String unit_name;
    public String type;
    public String description;
    public String buyer_credit_value;
    public String buyer_praise_rate;
    public String wrap_name;
    public String integral_max_exchange;
    public String cate_name;
    /**
     * These fields are typed Object because the sample shows them as empty, null or numeric, so
     * casting them needs a type check first.
     */
    public Object hs_code;
    public String user_no;
    public String outer_id;
    public Object sku;
    public Object barcode;
    public Object spec_3value;
    public Object spec_3;
    public Object adminstock_id;
    public Object sendplace_id;
    public Object storestock_id;

}
