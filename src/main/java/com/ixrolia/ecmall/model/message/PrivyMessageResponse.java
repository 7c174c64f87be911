/*
 * Chat list reply: the CommonModel fields plus chat_list, a list of PrivyMessageModel rows.
 */
package com.ixrolia.ecmall.model.message;

import com.ixrolia.ecmall.model.CommonModel;

import java.util.List;

public class PrivyMessageResponse extends CommonModel {
    public List<PrivyMessageModel> chat_list;

    public PrivyMessageResponse() {
    }
}
