package com.ixrolia.ecmall.model.index;

/**
 * Description: 广告实体类
 */
public class AdModel {

    /**
     * banner_id : 25
     * type_id : 3
     * goods_id : 151
     * sort_order : 255
     * banner_url :
     * detail_url :
     * banner_remark :
     */
    public String banner_id;
    /**
     * Every field is kept as a String, so numeric values such as sort_order must be parsed by the
     * caller before use.
     */
    public String type_id;
    public String goods_id;
    public String sort_order;
    public String banner_url;
    public String detail_url;
    public String banner_remark;
}
