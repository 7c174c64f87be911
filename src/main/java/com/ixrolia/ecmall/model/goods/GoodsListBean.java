package com.ixrolia.ecmall.model.goods;

import java.util.List;

/**
 * The goods of one store in an order being placed, with the store's totals.
 */
public class GoodsListBean {
    public String store_name;
    public String price_amount;
    public String total_price;
    public List<ItemsBean> items;

    /**
     * spec_1 is the image path of the chosen spec, relative to the shop host.
     */
    public static class ItemsBean {
        private String goods_name;
        private String spec_1;
        private String specification;
        private String price;
        private String tax_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_1() {
            return spec_1;
        }

        public String getSpecification() {
            return specification;
        }

        public String getPrice() {
            return price;
        }

        public String getTax_price() {
            return tax_price;
        }
    }
}
