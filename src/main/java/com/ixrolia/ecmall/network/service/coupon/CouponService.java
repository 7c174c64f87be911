/*
 * Two GET calls read coupon lists through different controllers, Order and Mycoupon, and both
 * parse into the same CouponResponse envelope.
 */
package com.ixrolia.ecmall.network.service.coupon;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.coupon.CouponResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CouponService {
    @GET("index.php?m=Home&c=Order&a=get_coupon_list")
    Observable<ResultModel<CouponResponse>> storeCoupons(@QueryMap Map<String, String> params);

    @GET("index.php?m=Home&c=Mycoupon&a=get_coupon_list")
    Observable<ResultModel<CouponResponse>> coupons(@QueryMap Map<String, String> params);
}
