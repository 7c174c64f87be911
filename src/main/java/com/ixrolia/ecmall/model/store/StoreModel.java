/*
 * Holds one store's record on top of CommonModel. Almost every value is a string, including ones
 * that read as numbers, rates or coordinates, so callers parse them themselves. Beside the flat
 * fields it carries a goods list, a nested rating breakdown and a total count string.
 */
package com.ixrolia.ecmall.model.store;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.goods.GoodsModel;

import java.util.List;

public class StoreModel extends CommonModel {
    public String store_id;
    public String store_name;
    public String region_id;
    public String region_name;
    public String user_name;
    public String owner_name;
    public String owner_card;
    public String address;
    public String zipcode;
    /**
     * Coordinates and zoom arrive as strings and need parsing before any numeric use.
     */
    public String lat;
    public String lng;
    public String zoom;
    public String tel;
    public String sgrade;
    public String apply_remark;
    public String praise_rate;
    public String domain;
    public String state;
    public String close_reason;
    public String add_time;
    public String end_time;
    public String certification;
    public String sort_order;
    public String recommended;
    public String theme;
    public String store_banner;
    public String store_logo;
    public String description;
    public String image_1;
    public String image_2;
    public String image_3;
    public String im_qq;
    public String im_ww;
    public String im_msn;
    public String business_scope;
    public String enable_groupbuy;
    public String enable_free_fee;
    public String amount_for_free_fee;
    public String acount_for_free_fee;
    public String email;
    public String pre_connects;
    public String after_connects;
    public String credit_value;
    /**
     * These ratings are flat strings, while the evaluation field below holds description, service
     * and speed ratings as separate objects.
     */
    public String evaluation_service;
    public String evaluation_speed;
    public String evaluation_desc;
    public String store_tuijian_buyer_ratio1;
    public String store_tuijian_buyer_ratio2;
    public String store_tuijian_buyer_ratio3;
    public String wap_banner;
    public String waptheme;

    public String service_begin;
    public String service_end;
    public String service_consumption;
    public String service_arrive;

    /**
     * Goods attached to this store record, as GoodsModel entries.
     */
    public List<GoodsModel> goods_list;

    public StoreEvaluationModel evaluation;
    public String total_count;
}
