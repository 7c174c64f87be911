/*
 * Response holding the refund reasons offered for selection, as plain strings.
 */
package com.ixrolia.ecmall.model.refund;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

/***************************************
 * 功    能：退款理由
 * ****************************************
 */

public class RefundReasonResponse extends CommonModel {

    public List<String> refund_reason_list;
}
