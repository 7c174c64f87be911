package com.ixrolia.ecmall.model.store;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.classify.RockyBrandSquareModel;

import java.util.List;

/**
 * An editor's recommendation: its theme and one page of its goods.
 */
public class RockyEditRecommendModel extends CommonModel {
    private ThemeBean theme;
    private List<GoodsBean> goods;

    public ThemeBean getTheme() {
        return theme;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public String getSite_url() {
        return site_url;
    }

    /**
     * theme_url is the theme image, relative to site_url.
     */
    public static class ThemeBean {
        private String theme_url;
        private String theme_title;
        private String sub_title;
        private String theme_description;

        public String getTheme_url() {
            return theme_url;
        }

        public String getTheme_title() {
            return theme_title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTheme_description() {
            return theme_description;
        }
    }

    /**
     * A goods of the theme, with the same fields as a brand's goods.
     */
    public static class GoodsBean extends RockyBrandSquareModel.GoodsListBean {
    }
}
