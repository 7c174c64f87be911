package com.ixrolia.ecmall.model.message;

import com.google.gson.annotations.SerializedName;

public class SystemMessageModel {
    public String msg_id;//消息id
    public String to_id;//接收者id
    /**
     * The JSON key is new, a Java keyword, so the field is named newX and mapped back by Gson.
     */
    @SerializedName("new")
    public String newX;//是否是新的 yes 或者 no
    public String from_id;//发送方 id
    public String add_time;//创建时间
    public String content;//内容
}
