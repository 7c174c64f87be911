/*
 * Two form-encoded POSTs on the Index controller, one for the home page data and one for the
 * limited-time list. Each sends its map as form fields and returns an Observable of the
 * ResultModel envelope.
 */
package com.ixrolia.ecmall.network.service.index;

import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.index.IndexModel;
import com.ixrolia.ecmall.model.index.LimitedModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IndexService {

    /**
     * 首页数据
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?a=homepage&c=Index&m=Home")
    Observable<ResultModel<IndexModel>> index(@FieldMap Map<String, String> params);

    /**
     * 限时折扣
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Index&a=limitedtime_list")
    Observable<ResultModel<LimitedModel>> limited(@FieldMap Map<String, String> params);
}
