/*
 * Message summary reply on top of CommonModel; note that systempm_count arrives as a String while
 * chatlog_count is an int.
 */
package com.ixrolia.ecmall.model.message;

import com.ixrolia.ecmall.model.CommonModel;

public class MessageResponse extends CommonModel {
    public String systempm_count;//系统消息有几段
    public int chatlog_count;//聊天记录有几段

    public MessageResponse() {
    }
}
