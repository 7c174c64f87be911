/*
 * Declares the after-sales endpoints of the Myrefund controller. They list cases, load the
 * application form with its reasons and shipped items, submit, edit or cancel a case, ask customer
 * service to step in, and read or add case messages. Each method returns an Observable of
 * ResultModel whose payload type matches the action, with a plain String for actions that only
 * report an outcome.
 */
package com.ixrolia.ecmall.network.service.refund;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.refund.ConsultResponse;
import com.ixrolia.ecmall.model.refund.RefundDetailResponse;
import com.ixrolia.ecmall.model.refund.RefundFeeResponse;
import com.ixrolia.ecmall.model.refund.RefundReasonResponse;
import com.ixrolia.ecmall.model.refund.RefundResponse;
import com.ixrolia.ecmall.model.refund.ShippingResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Reads use GET with a QueryMap appended to the fixed query string, while writes and refundList
 * send a form-encoded POST body. Some maps are typed String and others Object; Object values are
 * turned into text with toString, so an Integer 2 goes out as the text 2.
 */
public interface RefundService {

    // 售后列表
    @POST("index.php?m=Home&c=Myrefund&a=get_refund_goods_list")
    @FormUrlEncoded
    Observable<ResultModel<RefundResponse>> refundList(@FieldMap Map<String, String> params);

    // 申请售后
    @GET("index.php?m=Home&c=Myrefund&a=refund_add_get")
    Observable<ResultModel<RefundFeeResponse>> addRefund(@QueryMap Map<String, Object> params);

    // 提交售后申请
    @POST("index.php?m=Home&c=Myrefund&a=refund_add_post")
    @FormUrlEncoded
    Observable<ResultModel<String>> submitRefund(@FieldMap Map<String, Object> params);

    // 售后详情
    @GET("index.php?m=Home&c=Myrefund&a=get_refund_detail")
    Observable<ResultModel<RefundDetailResponse>> refundDetail(@QueryMap Map<String, Object> params);

    // 撤销售后申请
    @GET("index.php?m=Home&c=Myrefund&a=refund_cancel")
    Observable<ResultModel<String>> cancelRefund(@QueryMap Map<String, String> params);

    // 申请客服介入
    @GET("index.php?m=Home&c=Myrefund&a=refund_ask_customer")
    Observable<ResultModel<String>> request(@QueryMap Map<String, String> params);

    // 修改售后申请
    @POST("index.php?m=Home&c=Myrefund&a=refund_edit")
    @FormUrlEncoded
    Observable<ResultModel<String>> editRefund(@FieldMap Map<String, Object> params);

    // 售后原因列表
    @GET("index.php?m=Home&c=Myrefund&a=get_refund_reason")
    Observable<ResultModel<RefundReasonResponse>> refundReason(@QueryMap Map<String, Object> params);

    // 售后发货列表
    @GET("index.php?m=Home&c=Myrefund&a=get_shipped_list")
    Observable<ResultModel<ShippingResponse>> shipped(@QueryMap Map<String, Object> params);

    // 售后留言记录
    @GET("index.php?m=Home&c=Myrefund&a=get_refund_message")
    Observable<ResultModel<ConsultResponse>> consult(@QueryMap Map<String, String> params);

    // 添加留言
    @POST("index.php?m=Home&c=Myrefund&a=refund_message_add")
    @FormUrlEncoded
    Observable<ResultModel<String>> addConsult(@FieldMap Map<String, Object> params);
}
