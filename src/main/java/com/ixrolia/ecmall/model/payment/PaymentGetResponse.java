/*
 * Response for the payment step, bundling the member record and the order info with the common
 * response fields inherited from CommonModel.
 */
package com.ixrolia.ecmall.model.payment;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.user.MemberModel;

/***************************************
 * 功    能：支付方式回调
 * ****************************************
 */

public class PaymentGetResponse extends CommonModel {
    public MemberModel member;
    public OrderModel order_info;
}
