package com.ixrolia.ecmall.model.store;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.index.AdModel;

import java.util.List;

/**
 * A goods list screen (category, keyword or store goods): banner images and the sorted goods.
 */
public class RockyStoreModel extends CommonModel {
    private List<AdModel> banner;
    private List<GoodsListBean> goods_list;

    public List<AdModel> getBanner() {
        return banner;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public String getSite_url() {
        return site_url;
    }

    /**
     * default_image is a path relative to the shop host. The brand and theme grids' goods extend it.
     */
    public static class GoodsListBean {
        private String goods_id;
        private String goods_name;
        private String default_image;
        private String brand;
        private String price;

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
    }
}
