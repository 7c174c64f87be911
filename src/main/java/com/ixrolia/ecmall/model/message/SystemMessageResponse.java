/*
 * System message reply: the CommonModel fields plus message_list of SystemMessageModel entries.
 */
package com.ixrolia.ecmall.model.message;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class SystemMessageResponse extends CommonModel {
    public List<SystemMessageModel> message_list;
}
