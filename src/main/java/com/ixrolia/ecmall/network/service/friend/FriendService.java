/*
 * Friend list, removal and addition on the Myfriend controller. The list and delete calls put
 * their map in the query string, while add sends it as a form-encoded POST body.
 */
package com.ixrolia.ecmall.network.service.friend;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.friend.FriendResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FriendService {
    @GET("index.php?m=Home&c=Myfriend&a=friend_list")
    Observable<ResultModel<FriendResponse>> friends(@QueryMap Map<String, String> params);

    @GET("index.php?m=Home&c=Myfriend&a=friend_del")
    Observable<ResultModel<CommonModel>> deleteFriend(@QueryMap Map<String, String> params);

    /**
     * FieldMap needs FormUrlEncoded on the same method, or Retrofit rejects the method.
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myfriend&a=friend_add")
    Observable<ResultModel<CommonModel>> addFriend(@FieldMap Map<String, String> params);
}
