/*
 * Declares the Retrofit routes for login, registration, password recovery, logout, the user
 * centre, shipping addresses, regions and avatar upload. Each method returns an RxJava Observable
 * of ResultModel wrapping the typed payload, so the HTTP request is made when a caller subscribes.
 * Single values such as the phone, user name or token go through Query, while larger requests pass
 * a map that becomes query parameters on GET or form fields on FormUrlEncoded POST. The m, c and a
 * values in every path pick the server module, controller and action, so changing a route means
 * editing only that string.
 */
package com.ixrolia.ecmall.network.service.user;

import com.ixrolia.ecmall.activity.mine.UserMenageActivity;
import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.index.IndexModel;
import com.ixrolia.ecmall.model.login.LoginResponse;
import com.ixrolia.ecmall.model.mine.MineModel;
import com.ixrolia.ecmall.model.mine.MobileSign;
import com.ixrolia.ecmall.model.register.SmsModel;
import com.ixrolia.ecmall.model.user.AddressResponse;
import com.ixrolia.ecmall.model.user.RegionResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Address deletion and default selection use GET with a QueryMap, while adding and editing use
 * form POST; uploadHead also posts plain string fields, and its payload type is a nested class of
 * UserMenageActivity, so this interface depends on that activity class.
 */
public interface UserService {
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Index&a=Login")
    Observable<ResultModel<LoginResponse>> login(@FieldMap Map<String, String> fields);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Index&a=register")
    Observable<ResultModel<LoginResponse>> register(@FieldMap Map<String, String> fields);

    /**
     * Takes no caller-supplied parameters, so the request carries only the fixed route values in
     * the path.
     */
    @GET("index.php?m=Home&c=Index&a=recommend_goods")
    Observable<ResultModel<IndexModel>> recommendGoods();

    /**
     * 注册获取验证码
     */
    @GET("index.php?m=Home&c=Index&a=Send_messages")
    Observable<ResultModel<MobileSign>> registerForPhone(@Query("mobile") String phone);

    /**
     * 忘记密码
     */
    @GET("index.php?m=Home&c=Index&a=Find_password")
    Observable<ResultModel<SmsModel>> forgetPasword(@Query("user_name") String phone);

    /**
     * 修改/忘记密码验证码
     */
    @GET("index.php?index.php?m=Home&c=Index&a=revise_password")
    Observable<ResultModel<MobileSign>> forgotPasswordSendCode(@Query("user_name") String phone);


    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Index&a=Set_password")
    Observable<ResultModel<CommonModel>> resetPassword(@FieldMap Map<String, String> fields);


    /**
     * 注销
     */
    @GET("index.php?m=Home&c=Index&a=Logout")
    Observable<ResultModel<String>> logout(@Query("token") String token);

    /**
     * 获取个人中心数据
     */
    @GET("index.php?m=Home&c=User&a=Index")
    Observable<ResultModel<MineModel>> userCenter(@QueryMap Map<String, Object> fields);

    /**
     * 获取收货地址列表
     */
    @GET("index.php?m=Home&c=User&a=address_list")
    Observable<ResultModel<AddressResponse>> addressList(@QueryMap Map<String, Object> fields);

    /**
     * 新增收货地址
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=User&a=address_add")
    Observable<ResultModel<String>> addressAdd(@FieldMap Map<String, Object> fields);

    /**
     * 修改收货地址
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=User&a=address_edit")
    Observable<ResultModel<String>> addressEdit(@FieldMap Map<String, Object> fields);

    /**
     * 删除收货地址
     */
    @GET("index.php?m=Home&c=User&a=address_del")
    Observable<ResultModel<CommonModel>> addressDelete(@QueryMap Map<String, Object> fields);

    /**
     * 设置默认地址
     */
    @GET("index.php?m=Home&c=User&a=set_default_address")
    Observable<ResultModel<String>> addressDefault(@QueryMap Map<String, Object> map);

    /**
     * 获取地区列表
     */
    @GET("index.php?m=Home&c=Index&a=region_list")
    Observable<ResultModel<RegionResponse>> region();

    /**
     * 上传头像
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=User&a=upload_portrait")
    Observable<ResultModel<UserMenageActivity.UserInfor>> uploadHead(@FieldMap Map<String, String> fields);
}
