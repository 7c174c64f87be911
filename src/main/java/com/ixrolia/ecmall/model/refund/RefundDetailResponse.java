/*
 * Response for the refund application detail view, wrapping a single RefundModel.
 */
package com.ixrolia.ecmall.model.refund;

import com.ixrolia.ecmall.model.CommonModel;

/***************************************
 * 功    能：申请详情
 * ****************************************
 */

public class RefundDetailResponse extends CommonModel {

    public RefundModel refund;
}
