/*
 * Declares the Retrofit routes for the wallet: summary, balance-change log and its type filters,
 * payment-password change, transfer, recharge, bank cards and withdrawal. Each returns an RxJava
 * Observable of ResultModel, and the request is made on subscription. GET methods spread the map
 * into query parameters; POST methods are FormUrlEncoded and send the map as form fields, with
 * Object values written in their string form.
 */
package com.ixrolia.ecmall.network.service.wallet;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.order.AliOrderResponse;
import com.ixrolia.ecmall.model.order.WXOrderResponse;
import com.ixrolia.ecmall.model.wallet.BankResponse;
import com.ixrolia.ecmall.model.wallet.MessageResponse;
import com.ixrolia.ecmall.model.wallet.WalletFilterResponse;
import com.ixrolia.ecmall.model.wallet.WalletLogResponse;
import com.ixrolia.ecmall.model.wallet.WalletResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Bank-card add, edit and delete are all form POSTs with String maps, while transfer and recharge
 * accept Object maps so numeric amounts can be put in without converting them first.
 */
public interface WalletService {
    /**
     * 钱包首页
     */
    @GET("index.php?m=Home&c=Myaccount&a=index")
    Observable<ResultModel<WalletResponse>> walletIndex(@QueryMap Map<String, Object> fields);

    /**
     * 钱包帐变记录
     */
    @GET("index.php?m=Home&c=Myaccount&a=log")
    Observable<ResultModel<WalletLogResponse>> walletLog(@QueryMap Map<String, Object> fields);

    /**
     * 获取帐变类型
     */
    @GET("index.php?m=Home&c=Myaccount&a=account_type_list")
    Observable<ResultModel<WalletFilterResponse>> logType(@QueryMap Map<String, Object> fields);

    /**
     * 修改支付密码短信
     */
    @GET("index.php?m=Home&c=Myaccount&a=send_message_change")
    Observable<ResultModel<MessageResponse>> message(@QueryMap Map<String, String> fields);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=zf_pass_eidt")
    Observable<ResultModel<CommonModel>> changePassword(@FieldMap Map<String, String> fields);

    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=transfer")
    Observable<ResultModel<CommonModel>> transfer(@FieldMap Map<String, Object> fields);

    /**
     * Posts to the same recharge action as rechargeAli; Retrofit binds one response type per
     * method, so this variant parses the reply as WXOrderResponse and is the one to use when a
     * WeChat order reply is expected.
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=recharge")
    Observable<ResultModel<WXOrderResponse>> recharge(@FieldMap Map<String, Object> fields);

    /**
     * Same route and form fields as recharge, but the reply is parsed as AliOrderResponse for the
     * Alipay channel.
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=recharge")
    Observable<ResultModel<AliOrderResponse>> rechargeAli(@FieldMap Map<String, Object> fields);

    /**
     * 获取银行卡
     */
    @GET("index.php?m=Home&c=Myaccount&a=bank_list")
    Observable<ResultModel<BankResponse>> banks(@QueryMap Map<String, String> fields);


    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=bank_add")
    Observable<ResultModel<CommonModel>> addBank(@FieldMap Map<String, String> fields);

    /**
     * 修改银行卡
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=bank_edit")
    Observable<ResultModel<CommonModel>> editBank(@FieldMap Map<String, String> fields);

    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=bank_del")
    Observable<ResultModel<CommonModel>> deleteBank(@FieldMap Map<String, String> fields);


    /**
     * 提现接口
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myaccount&a=withdrawals")
    Observable<ResultModel<CommonModel>> withdrawals(@FieldMap Map<String, String> fields);

}
