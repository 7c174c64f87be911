package com.ixrolia.ecmall.model.index;

/**
 * Description: 首页分类导航
 */
public class SortModel {

    /**
     * sort_id : 12
     * goods_id : 104
     * sort_title : 手机通讯
     * sort_url :
     * sort_order : 254
     */

    public String sort_id;
    /**
     * The ids and sort_order are Strings, for example 254, so parse them before numeric ordering.
     */
    public String goods_id;
    public String sort_title;
    public String sort_url;
    public String sort_order;
}
