/*
 * Read and send calls on the Mymessage controller: message status, system messages, the private
 * chat list, one chat's log, and sending a message. All five are GETs that put their map in the
 * query string, so whatever sendMessage sends travels URL-encoded in the request URL rather than
 * in a body.
 */
package com.ixrolia.ecmall.network.service.message;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.message.MessageResponse;
import com.ixrolia.ecmall.model.message.PrivyMessageDetailResponse;
import com.ixrolia.ecmall.model.message.PrivyMessageResponse;
import com.ixrolia.ecmall.model.message.SystemMessageResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * sendMessage answers a bare String, while the four status and list calls parse into their own
 * response models.
 */
public interface MessageService {

    /**
     * 消息状态
     * @return
     */
    @GET("index.php?m=Home&c=Mymessage&a=status")
    Observable<ResultModel<MessageResponse>> message(@QueryMap Map<String,String> params);

    /**
     * 系统消息
     * @return
     */
    @GET("index.php?m=Home&c=Mymessage&a=systempm_list")
    Observable<ResultModel<SystemMessageResponse>> systemMessage(@QueryMap Map<String,String> params);

    /**
     * 私信消息
     * @param params
     * @return
     */
    @GET("index.php?m=Home&c=Mymessage&a=chat_list")
    Observable<ResultModel<PrivyMessageResponse>> privyMessage(@QueryMap Map<String,String> params);

    /**
     * 私信详细聊天列表
     * @return
     */
    @GET("index.php?m=Home&c=Mymessage&a=chatlog_list")
    Observable<ResultModel<PrivyMessageDetailResponse>> privyMessageDetail(@QueryMap Map<String,String> params);

    /**
     * 发送消息
     * @return
     */
    @GET("index.php?m=Home&c=Mymessage&a=send")
    Observable<ResultModel<String>> sendMessage(@QueryMap Map<String,String> params);
}
