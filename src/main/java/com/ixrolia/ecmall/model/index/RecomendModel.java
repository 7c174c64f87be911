package com.ixrolia.ecmall.model.index;

import java.util.List;

/**
 * Description: 首页推荐模块
 */
public class RecomendModel {

    /**
     * recommend_id : 17
     * goods_id : 440
     * recommend_title : 黑糖安慕希
     * recommend_url :
     * detail_url :
     * sort_order : 0
     * recommend_count : 19
     */

    public String recommend_id;
    /**
     * The ids, counts and order values are Strings, so they compare as text unless they are parsed
     * first.
     */
    public String goods_id;
    public String recommend_title;
    public String recommend_url;
    public String detail_url;
    public String sort_order;
    public String recommend_count;
    /**
     * Goods shown under this recommend block; this may be null when the response carries no goods.
     */
    public List<GoodsModel> goods;


    /**
     * This is a nested goods record with its own goods_id, separate from the goods_id of the block
     * that holds it.
     */
    public static class GoodsModel {
        /**
         * goods_id : 469
         * store_id : 15
         * type : real
         * default_image : data/upload/mall/goods/469/small_806197416114607.jpg
         * goods_name : 三只松鼠巨型零食1
         * mall_recommended : 1
         * recommended : 0
         * if_show : 1
         * if_open : 1
         * add_time : 1490642462
         * last_update : 1491895041
         * default_spec : 450
         * brand :
         * cate_id :
         * spec_qty : 1
         * spec_name_1 :
         * spec_name_2 :
         * spec_name_3 :
         * if_crossborder : 1
         * tax_id : 0
         * adminstock_id : 0
         * storestock_id : null
         * integral_max_exchange : 0
         * sendplace_id : 0
         * wrap_id : 0
         * spec_name_4 : 净含量
         * spec_3value : 270
         * spec_3 : 105
         * goods_subname : 三只松鼠零食大礼包混合口味坚果炒货特产干果大吃货约1kg
         * barcode :
         * sku :
         * country_id : 0
         * send_style : 0
         * unit_id : 27
         * hs_code :
         * mall_sort_order : 806197416114607
         * cate_id_1 : 14
         * cate_id_2 : 16
         * cate_id_3 : 18
         * cate_id_4 : 19
         * tags :
         * unit_name : 份
         * country_name :
         * wrap_name :
         * market_price : 65.00
         * price : 65.00
         * closed : 0
         * close_reason :
         * description : 三只松鼠巨型零食礼包，送给父母最合适的礼物
         源于大自然，精于心营造
         * cate_name :
         */

        public String goods_id;
        /**
         * All fields stay Strings, including prices such as 65.00 and second-based timestamps such
         * as add_time 1490642462, so do any arithmetic or date work only after parsing.
         */
        public String store_id;
        public String type;
        public String default_image;
        public String goods_name;
        public String mall_recommended;
        public String recommended;
        public String if_show;
        public String if_open;
        public String add_time;
        public String last_update;
        public String default_spec;
        public String brand;
        public String cate_id;
        public String spec_qty;
        public String spec_name_1;
        public String spec_name_2;
        public String spec_name_3;
        public String if_crossborder;
        public String tax_id;
        public String adminstock_id;
        /**
         * This one arrives as null in the sample while the other ids are numbers, so expect null
         * here.
         */
        public String storestock_id;
        public String integral_max_exchange;
        public String sendplace_id;
        public String wrap_id;
        public String spec_name_4;
        public String spec_3value;
        public String spec_3;
        public String goods_subname;
        public String barcode;
        public String sku;
        public String country_id;
        public String send_style;
        public String unit_id;
        public String hs_code;
        /**
         * The sample value 806197416114607 does not fit in an int, so parse it as a long if it
         * ever needs a numeric sort.
         */
        public String mall_sort_order;
        public String cate_id_1;
        public String cate_id_2;
        public String cate_id_3;
        public String cate_id_4;
        public String tags;
        public String unit_name;
        public String country_name;
        public String wrap_name;
        public String market_price;
        public String price;
        public String closed;
        public String close_reason;
        public String description;
        public String cate_name;
    }

}
