/*
 * Response carrying the points type filter options as FilterModel entries, plus CommonModel
 * fields.
 */
package com.ixrolia.ecmall.model.integral;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.wallet.FilterModel;

import java.util.List;

/**
 * 积分类型筛选响应
 */
public class IntegralFilterResponse extends CommonModel {
    public List<FilterModel> integral_type_list;
}
