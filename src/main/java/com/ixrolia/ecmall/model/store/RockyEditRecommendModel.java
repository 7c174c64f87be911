package com.ixrolia.ecmall.model.store;

import com.ixrolia.ecmall.model.CommonModel;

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
     * default_image is relative to site_url; collect tells whether the user follows the goods.
     */
    public static class GoodsBean {
        private String goods_id;
        private String goods_name;
        private String default_image;
        private String brand;
        private String price;
        private boolean collect;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getDefault_image() {
            return default_image;
        }

        public String getBrand() {
            return brand;
        }

        public String getPrice() {
            return price;
        }

        public boolean isCollect() {
            return collect;
        }
    }
}
