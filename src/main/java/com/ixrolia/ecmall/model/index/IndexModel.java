/*
 * Holds the home page response; getTheme links the single recommend block into the first theme
 * entry.
 */
package com.ixrolia.ecmall.model.index;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * Description: 首页
 */
public class IndexModel extends CommonModel {

    public List<AdModel> banner;
    public List<SortModel> sort;
    public List<ThemeModel> theme;
    public List<String> hot_search;
    public RecomendModel recommend;
    public String search_keywords;

    public List<ThemeModel> getTheme() {
        // Skipped for a null or empty list or a null recommend; the list then returns unchanged.
        if (theme != null && theme.size() > 0 && recommend != null) {
            theme.get(0).recomendModel = recommend;
        }
        return theme;
    }
}
