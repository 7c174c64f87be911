/*
 * Extends CommonModel with the comments list of GoodsCommentModel reviews.
 */
package com.ixrolia.ecmall.model.goods;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class GoodsCommentResponse extends CommonModel {

    public List<GoodsCommentModel> comments;
}
