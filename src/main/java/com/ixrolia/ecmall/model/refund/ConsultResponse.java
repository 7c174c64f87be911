/*
 * Response holding the list of negotiation messages for one refund.
 */
package com.ixrolia.ecmall.model.refund;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class ConsultResponse extends CommonModel {

    public List<ConsultModel> refund_message_list;
}
