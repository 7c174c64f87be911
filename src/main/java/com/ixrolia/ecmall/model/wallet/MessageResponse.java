/*
 * Adds a single msg_sign string to the fields inherited from CommonModel.
 */
package com.ixrolia.ecmall.model.wallet;

import com.ixrolia.ecmall.model.CommonModel;

public class MessageResponse extends CommonModel {

    public String msg_sign;
}
