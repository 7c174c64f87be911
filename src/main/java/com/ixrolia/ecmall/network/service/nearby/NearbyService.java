/*
 * Declares the Retrofit endpoints for nearby stores: the store list, the goods of one store and
 * the store categories. Each is a GET whose fixed query string picks the server action, and its
 * Observable emits the parsed ResultModel.
 */
package com.ixrolia.ecmall.network.service.nearby;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.nearby.CategoryResponse;
import com.ixrolia.ecmall.model.nearby.NearbyStoreGoodsResponse;
import com.ixrolia.ecmall.model.nearby.NearbyStoreResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Caller-built maps are appended after the fixed m, c and a pairs; category takes no parameters,
 * so every call requests the same URL.
 */
public interface NearbyService {

    // 获取附近门店列表
    @GET("index.php?m=Home&c=mapstore&a=get_store_list")
    Observable<ResultModel<NearbyStoreResponse>> stores(@QueryMap Map<String, Object> params);

    // 获取附近门店中的商品
    @GET("index.php?m=Home&c=mapstore&a=store_goods")
    Observable<ResultModel<NearbyStoreGoodsResponse>> storeGoods(@QueryMap Map<String, Object> params);

    // 附近门店分类列表
    @GET("index.php?m=Home&c=mapstore&a=scategory")
    Observable<ResultModel<CategoryResponse>> category();
}
