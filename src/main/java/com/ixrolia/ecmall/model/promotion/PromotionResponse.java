/*
 * Response wrapper holding the list of flash-sale items alongside the common fields.
 */
package com.ixrolia.ecmall.model.promotion;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class PromotionResponse extends CommonModel {

    public List<PromotionModel> promotion_list;
}
