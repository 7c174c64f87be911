/*
 * Points-shop calls on the Myintegral controller cover the goods list, filter types, goods detail,
 * the user's points log, exchange history and the exchange itself. Every read is a GET that
 * carries its map as query parameters. Only exchange posts form fields, and it answers a bare
 * String payload rather than a response model.
 */
package com.ixrolia.ecmall.network.service.integral;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.integral.IntegralExchangeResponse;
import com.ixrolia.ecmall.model.integral.IntegralFilterResponse;
import com.ixrolia.ecmall.model.integral.IntegralGoodsInfoResponse;
import com.ixrolia.ecmall.model.integral.IntegralGoodsResponse;
import com.ixrolia.ecmall.model.integral.IntegralLogResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * integralDetail and exchange take Object-valued maps, so numbers can be put in directly. Retrofit
 * turns each value into a string before it goes into the query or the form body.
 */
public interface IntegralService {
    /**
     * 积分列表
     * @param params
     * @return
     */
    @GET("index.php?m=Home&c=Myintegral&a=integral_goods_list")
    Observable<ResultModel<IntegralGoodsResponse>> integralGoods(@QueryMap Map<String,String> params);

    /**
     * 积分明细
     * @param params
     * @return
     */
    @GET("index.php?m=Home&c=Myintegral&a=integral_log_list")
    Observable<ResultModel<IntegralLogResponse>> integralDetail(@QueryMap Map<String,Object> params);

    /**
     * 我的兑换
     * @param params
     * @return
     */
    @GET("index.php?m=Home&c=Myintegral&a=integral_goods_log_list")
    Observable<ResultModel<IntegralExchangeResponse>> integralExchange(@QueryMap Map<String,String> params);

    /**
     * 商品详情页数据
     * @param params
     * @return
     */
    @GET("index.php?m=Home&c=Myintegral&a=integral_goods")
    Observable<ResultModel<IntegralGoodsInfoResponse>> integralGoodsInfo(@QueryMap Map<String,String> params);

    /**
     * 分类筛选
     * @return
     */
    @GET("index.php?m=Home&c=Myintegral&a=integral_type_list")
    Observable<ResultModel<IntegralFilterResponse>> type(@QueryMap Map<String,String> params);

    /**
     * 积分兑换
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Myintegral&a=integral_goods_log_add")
    Observable<ResultModel<String>> exchange(@FieldMap Map<String,Object> params);
}
