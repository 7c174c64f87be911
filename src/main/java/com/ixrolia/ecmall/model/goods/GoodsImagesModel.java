/*
 * One goods image with thumbnail and full path; sort_order is text, so when compared as strings
 * "10" sorts before "9".
 */
package com.ixrolia.ecmall.model.goods;

public class GoodsImagesModel {
    public String goods_id;//"85694",
    public String image_id;//"650406",
    public String sort_order;//"255",
    public String file_id;//"649123",
    public String thumbnail;//"previews/f8bd7cc9320bf4e48c6bc0421ca1d4fe.png",
    public String image_url;//"/ecmall/data/files/mall/goods_14756483189365.png"
}
