/*
 * Describes the order and payment calls to the shop backend as Retrofit methods returning RxJava
 * Observables, so no request is sent until a caller subscribes. They cover the settlement page and
 * its confirmation, cashier checks and payment by Alipay, WeChat or account balance, and then
 * listing, viewing, cancelling, delaying, receiving and rating orders. The interface keeps no
 * state: orderInfo takes its order id directly, and every other call gets its context from the
 * parameter map the caller passes.
 */
package com.ixrolia.ecmall.network.service.order;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.order.AliOrderResponse;
import com.ixrolia.ecmall.model.order.FillInOrderResponse;
import com.ixrolia.ecmall.model.order.OrderDetailResponse;
import com.ixrolia.ecmall.model.order.OrderResponse;
import com.ixrolia.ecmall.model.order.WXOrderResponse;
import com.ixrolia.ecmall.model.payment.ConfirmOrderResponse;
import com.ixrolia.ecmall.model.payment.PaymentGetResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Several paths are shared, and only the HTTP method or the response type tells them apart. Order
 * Index is a GET for submitOrder and a form POST for confirmOrder, and Cashier index serves both
 * orderInfo and verifyOrder. aliOrder and wxOrder post to the same post_order action, so the
 * fields the caller puts in the map decide which payment is made. verifyOrder and payOrder send no
 * parameters and, like orderInfo, leave the reply untyped as Object. Map values are sent as their
 * toString text, and a null key or value in a QueryMap or FieldMap makes Retrofit throw when the
 * call is built.
 */
public interface OrderService {

    // 订单详情
    @GET("index.php?m=Home&c=Cashier&a=index")
    Observable<Object> orderInfo(@Query("order_id") String orderId);

    // 结算页
    @GET("index.php?m=Home&c=Order&a=Index")
    Observable<ResultModel<FillInOrderResponse>> submitOrder(@QueryMap Map<String, Object> params);

    // 支付页
    @POST("index.php?m=Home&c=Order&a=Index")
    @FormUrlEncoded
    Observable<ResultModel<ConfirmOrderResponse>> confirmOrder(@FieldMap Map<String, Object> params);

    // 收银台校验订单
    @POST("index.php?m=Home&c=Cashier&a=index")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Observable<Object> verifyOrder();

    // 支付通知
    @POST("index.php?m=Home&c=Paynotify&a=index")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Observable<Object> payOrder();

    // 收银台支付宝下单
    @POST("index.php?m=Home&c=Cashier&a=post_order")
    @FormUrlEncoded
    Observable<ResultModel<AliOrderResponse>> aliOrder(@FieldMap Map<String, Object> params);

    // 收银台微信下单
    @POST("index.php?m=Home&c=Cashier&a=post_order")
    @FormUrlEncoded
    Observable<ResultModel<WXOrderResponse>> wxOrder(@FieldMap Map<String, Object> params);

    // 支付页（余额支付）
    @GET("index.php?m=Home&c=Myaccount&a=payment_get")
    Observable<ResultModel<PaymentGetResponse>> paymentGet(@QueryMap Map<String, Object> params);

    // 支付页（余额支付）
    @POST("index.php?m=Home&c=Myaccount&a=payment_post")
    @FormUrlEncoded
    Observable<ResultModel<CommonModel>> walletPayment(@FieldMap Map<String, Object> params);

    // 订单列表
    @GET("index.php?m=Home&c=Buyerorder&a=get_list")
    Observable<ResultModel<OrderResponse>> orders(@QueryMap Map<String, Object> params);

    // 订单详情
    @GET("index.php?m=Home&c=Buyerorder&a=view")
    Observable<ResultModel<OrderDetailResponse>> orderDetail(@QueryMap Map<String, Object> params);

    // 取消订单
    @GET("index.php?m=Home&c=Buyerorder&a=cancel_order")
    Observable<ResultModel<String>> cancelOrder(@QueryMap Map<String, Object> params);

    // 延迟收货
    @GET("index.php?m=Home&c=Buyerorder&a=delay")
    Observable<ResultModel<String>> delay(@QueryMap Map<String, Object> params);

    // 确认收货
    @GET("index.php?m=Home&c=Buyerorder&a=confirm_order")
    Observable<ResultModel<String>> receipt(@QueryMap Map<String, Object> params);

    // 订单评价
    @POST("index.php?m=Home&c=Buyerorder&a=evaluate")
    @FormUrlEncoded
    Observable<ResultModel<String>> comment(@FieldMap Map<String, String> params);
}
