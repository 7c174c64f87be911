/*
 * Holds one home page theme entry as strings, plus a recommend block that IndexModel.getTheme sets
 * only on the first theme.
 */
package com.ixrolia.ecmall.model.index;

/**
 * Description: 首页专题模块
 */
public class ThemeModel {

    /**
     * theme_id : 8
     * goods_id : 468
     * theme_title : 郑州特产
     * theme_url :
     * detail_url :
     * sort_order : 255
     * theme_description :
     */

    public String theme_id;
    public String goods_id;
    public String sub_title;
    public String theme_title;
    public String theme_url;
    public String detail_url;
    public String sort_order;
    public String theme_description;

    public RecomendModel recomendModel;
}
