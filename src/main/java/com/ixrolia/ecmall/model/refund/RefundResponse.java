/*
 * Response wrapping a list of refund records with the common fields.
 */
package com.ixrolia.ecmall.model.refund;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class RefundResponse extends CommonModel {

    public List<RefundModel> refund_list;
}
