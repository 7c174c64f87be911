/*
 * Response carrying the refund amount breakdown as one RefundFeeModel plus the common fields.
 */
package com.ixrolia.ecmall.model.refund;

import com.ixrolia.ecmall.model.CommonModel;

/***************************************
 * 功    能：退款金额
 * ****************************************
 */

public class RefundFeeResponse extends CommonModel {

    public RefundFeeModel refund;
}
