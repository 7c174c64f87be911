/*
 * Retrofit declarations for the cart: each GET keeps the fixed m, c and a routing parameters in
 * its path and appends its map as further query parameters. Each call returns an Observable of the
 * ResultModel envelope.
 */
package com.ixrolia.ecmall.network.service.cart;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.cart.CartResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CartService {
    /**
     * Add answers a CommonModel, while the list, update and drop calls answer the cart as a
     * CartResponse.
     */
    @GET("index.php?m=Home&c=Cart&a=Add")
    Observable<ResultModel<CommonModel>> addToCart(@QueryMap Map<String, String> params);

    @GET("index.php?m=Home&c=Cart&a=Get_cart_list")
    Observable<ResultModel<CartResponse>> cartList(@QueryMap Map<String, Object> params);

    @GET("index.php?m=Home&c=Cart&a=Update")
    Observable<ResultModel<CartResponse>> updateGoods(@QueryMap Map<String, Object> params);

    @GET("index.php?m=Home&c=Cart&a=Drop")
    Observable<ResultModel<CartResponse>> dropGoods(@QueryMap Map<String, Object> params);
}
