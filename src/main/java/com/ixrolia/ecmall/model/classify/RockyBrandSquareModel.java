package com.ixrolia.ecmall.model.classify;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * One page of the goods of a brand.
 */
public class RockyBrandSquareModel extends CommonModel {
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getSite_url() {
        return site_url;
    }

    /**
     * default_image is relative to site_url; collect tells whether the user follows the goods.
     */
    public static class GoodsListBean {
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
