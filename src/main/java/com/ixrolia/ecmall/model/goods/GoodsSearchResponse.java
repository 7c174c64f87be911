/*
 * Extends CommonModel with goods_list, the GoodsModel entries of one search reply.
 */
package com.ixrolia.ecmall.model.goods;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class GoodsSearchResponse extends CommonModel {

    public List<GoodsModel> goods_list;
}
