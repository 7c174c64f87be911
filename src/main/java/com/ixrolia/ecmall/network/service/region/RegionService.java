/*
 * Fetches the full region list from the City controller and searches regions with query parameters
 * the caller supplies.
 */
package com.ixrolia.ecmall.network.service.region;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.region.RegionResponse;
import com.ixrolia.ecmall.model.region.SearchRegionResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * region takes no parameters, so every call requests the same fixed URL.
 */
public interface RegionService {

    // 获取区域列表
    @GET("index.php?m=Home&c=City&a=getCityList")
    Observable<ResultModel<RegionResponse>> region();

    // 搜索地址
    @GET("index.php?m=Home&c=City&a=search")
    Observable<ResultModel<SearchRegionResponse>> searchRegion(@QueryMap Map<String, Object> params);
}
