/*
 * Requests the delivery options from the Order controller's get_shipping_list action.
 */
package com.ixrolia.ecmall.network.service.shipping;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.shipping.ShippingResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Every parameter comes from the caller's String map; none is fixed here.
 */
public interface ShippingService {

    // 配送方式
    @GET("index.php?m=Home&c=Order&a=get_shipping_list")
    Observable<ResultModel<ShippingResponse>> shipping(@QueryMap Map<String, String> params);
}
