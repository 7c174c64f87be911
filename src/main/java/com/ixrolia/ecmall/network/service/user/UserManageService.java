/*
 * Declares the Retrofit routes for a user's profile, SMS code, password, email and mobile-number
 * changes, each returning an RxJava Observable of a ResultModel around the reply payload. GET
 * calls spread the caller's map into the query string and POST calls send it as form fields; the
 * m, c and a values in each path select the server module, controller and action.
 */
package com.ixrolia.ecmall.network.service.user;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.mine.MobileSign;
import com.ixrolia.ecmall.model.user.ProfileResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserManageService {
    @GET("index.php?m=Home&c=User&a=profile")
    Observable<ResultModel<ProfileResponse>> profile(@QueryMap Map<String, Object> fields);

    /**
     * FormUrlEncoded is required here because Retrofit only accepts FieldMap parameters on
     * form-encoded requests.
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=User&a=profile_edit")
    Observable<ResultModel<String>> profileEdit(@FieldMap Map<String, Object> fields);

    /**
     * 发送短信验证码
     */
    @GET("index.php?m=Home&c=Index&a=send_messages")
    Observable<ResultModel<String>> sendCode(@QueryMap Map<String, Object> fields);

    /**
     * 设置密码
     */
    @FormUrlEncoded
    @POST("index.php?index.php?m=Home&c=Index&a=Set_password")
    Observable<ResultModel<String>> userPassword(@FieldMap Map<String, String> fields);

    /**
     * 修改邮箱
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=User&a=email_edit")
    Observable<ResultModel<String>> emailEdit(@FieldMap Map<String, String> fields);

    /**
     * 获取修改手机号的唯一标识
     */
    @GET("index.php?m=Home&c=User&a=send_message_change")
    Observable<ResultModel<MobileSign>> sendMessageChange(@QueryMap Map<String, String> fields);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=User&a=mobile_edit")
    Observable<ResultModel<CommonModel>> mobileEdit(@FieldMap Map<String,String> map);
}
