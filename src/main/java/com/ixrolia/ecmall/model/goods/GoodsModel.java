/*
 * Full goods record used by detail and search replies. It holds names, prices and stock as
 * Strings, category ids for up to four levels, up to four spec names, a LeftTime value, an image
 * list, and two spec lists: _spec of GoodsSpec and _specs of GoodsSpecs.
 */
package com.ixrolia.ecmall.model.goods;

import java.util.List;

public class GoodsModel {
    public LeftTime lefttime;
    public String market_price;//Old.Price//": "0.0000",
    public String goods_name;
    public String store_id;//" : "85541",
    public String type;//" : "nomal",
    public String goods_subname;//" : "",
    public String pro_id;
    public String pro_name;
    /**
     * stock is a String; Integer.parseInt accepts the sample 2147483647, which is exactly
     * Integer.MAX_VALUE, but adding to it as an int would overflow.
     */
    public String stock;//" : "2147483647",
    public String cate_id;//" : "462",
    public String cate_name;
    public String if_show;//": "1",
    public String closed;//": "0",
    public String close_reason;//
    public String add_time;//" ：1474513362,
    public String brand;//" : "1",
    public String default_image;//" : "test/m1k3/5f/47/Q4r6Uti.png_140x140.png",
    public String description;
    public String recommended;//" : "1",
    public String spec_name_1;//" : "颜色",
    public String spec_name_2;//" : "款式",
    public String price;
    public String default_spec;//" : "116631",
    public String comments;//" : "0",
    public String end_time;//" : "0",
    public String spec_name_3;//":空
    public String spec_name_4;//":空
    public String pro_desc;//":空
    public String start_time;//":0
    public String pro_recommended;//": "0",
    public String goods_id;//": "85586",
    public String if_open;//": "1",
    public String mall_recommended;//": "0",
    public String mall_sort_order;//": "0",
    public String cate_id_1;//": "457",
    public String cate_id_2;//": "462",
    public String cate_id_3;//": "0",
    public String cate_id_4;//": "0",
    public String sales;//": "0",
    public String last_update;//": "1474513363",
    public List<GoodsImagesModel> _images;
    public List<GoodsSpec> _spec;
    /**
     * Holds one row per spec_id; GoodsSpecs.getSpec joins each row's spec_1 to spec_4 into one
     * label.
     */
    public List<GoodsSpecs> _specs;
    public String share_str;
    public String integral_max_exchange;//": "0",
    /**
     * collectAndWish is the only boolean; the other scalar fields are Strings.
     */
    public boolean collectAndWish;
    public String spec_id;
    public String spec_price;
    public String spec_qty;
}
