/*
 * Response carrying the list of points log records beyond CommonModel fields.
 */
package com.ixrolia.ecmall.model.integral;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/**
 * 积分记录响应类
 */
public class IntegralLogResponse extends CommonModel {
    public List<IntegralLogModel> integral_log_list;
}
