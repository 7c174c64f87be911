/*
 * Groups the store and catalogue calls. These are store categories, a store's home page,
 * introduction, goods categories and goods search, store search, following and unfollowing stores,
 * store coupons and claiming them, and the category, brand, mixed and editor-pick feeds. Each is a
 * Retrofit method returning an Observable of ResultModel, so a request only goes out when the
 * caller subscribes, and each new subscription sends a new request. The interface holds no state;
 * store ids and filters come in with each call.
 */
package com.ixrolia.ecmall.network.service.store;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.category.CategoryResponse;
import com.ixrolia.ecmall.model.classify.ClassifyBrandModel;
import com.ixrolia.ecmall.model.classify.RockyBrandSquareModel;
import com.ixrolia.ecmall.model.classify.RockyClassifyModel;
import com.ixrolia.ecmall.model.coupon.CouponResponse;
import com.ixrolia.ecmall.model.goods.GoodsSearchResponse;
import com.ixrolia.ecmall.model.interested.InterestedStoreResponse;
import com.ixrolia.ecmall.model.store.RockyEditRecommendModel;
import com.ixrolia.ecmall.model.store.RockyStoreModel;
import com.ixrolia.ecmall.model.store.StoreGoodsCategoryResponse;
import com.ixrolia.ecmall.model.store.StoreIndexResponse;
import com.ixrolia.ecmall.model.store.StoreModel;
import com.ixrolia.ecmall.model.store.StoreSearchResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Calls that need only a store id take it as a single store_id query, and Retrofit leaves that
 * pair out when the id is null. The rest take a map appended after the fixed pairs, in the map's
 * iteration order: searchInStore with {store_id=12, page=1} requests
 * index.php?m=Home&c=Store&a=search_goods&store_id=12&page=1. getBrandSquare and rockyStore post
 * to the same Index get_list action and differ only in the response type they parse, so the form
 * fields the caller sends decide which list comes back. The brand and discovery calls use form
 * POSTs; all others are GETs.
 */
public interface StoreService {

    // 店铺分类
    @GET("index.php?m=Home&c=Index&a=scategory")
    Observable<ResultModel<CategoryResponse>> category();

    // 获取门店首页信息
    @GET("index.php?m=Home&c=Store&a=index")
    Observable<ResultModel<StoreIndexResponse>> storeIndex(@Query("store_id") String storeId);

    // 搜索店铺
    @GET("index.php?m=Home&c=Index&a=Search_store")
    Observable<ResultModel<StoreSearchResponse>> search(@QueryMap Map<String, String> params);

    // 收藏门店
    @GET("index.php?m=Home&c=User&a=favorite_store_add")
    Observable<ResultModel<InterestedStoreResponse>> interestedStore(@QueryMap Map<String, String> params);

    // 取消收藏门店
    @GET("index.php?m=Home&c=User&a=favorite_store_del")
    Observable<ResultModel<CommonModel>> uninterestedStore(@QueryMap Map<String, String> params);

    // 收藏门店列表
    @GET("index.php?m=Home&c=User&a=favorite_store_list")
    Observable<ResultModel<InterestedStoreResponse>> interestedStoreList(@QueryMap Map<String, String> params);

    // 获取店铺商品分类
    @GET("index.php?m=Home&c=Store&a=category_goods")
    Observable<ResultModel<StoreGoodsCategoryResponse>> categoryInStore(@Query("store_id") String storeId);

    // 获取店铺介绍
    @GET("index.php?m=Home&c=Store&a=info")
    Observable<ResultModel<StoreModel>> storeIntroduce(@Query("store_id") String storeId);

    // 获取店铺中的商品
    @GET("index.php?m=Home&c=Store&a=search_goods")
    Observable<ResultModel<GoodsSearchResponse>> searchInStore(@QueryMap Map<String, String> params);

    // 店铺可领取优惠券
    @GET("index.php?m=Home&c=Store&a=coupon_list")
    Observable<ResultModel<CouponResponse>> coupon(@QueryMap Map<String, Object> params);

    // 领取优惠券
    @GET("index.php?m=Home&c=Mycoupon&a=add_coupon")
    Observable<ResultModel<CommonModel>> takeCoupon(@QueryMap Map<String, Object> params);


    // 商品分类-全部分类
    @GET("index.php?a=gcategory&c=Index&m=Home")
    Observable<ResultModel<RockyClassifyModel>> getClassify(@QueryMap Map<String, Object> params);

    // 商品分类-品牌专区列表
    @POST("index.php?m=home&c=Brand&a=index")
    @FormUrlEncoded
    Observable<ResultModel<ClassifyBrandModel>> getClassifyBrand(@FieldMap Map<String, Object> params);

    // 发现-品牌专区列表
    @POST("index.php?m=home&c=Index&a=get_list")
    @FormUrlEncoded
    Observable<ResultModel<RockyBrandSquareModel>> getBrandSquare(@FieldMap Map<String, Object> params);

    // 发现-混合推荐
    @POST("index.php?m=home&c=Index&a=get_list")
    @FormUrlEncoded
    Observable<ResultModel<RockyStoreModel>> rockyStore(@FieldMap Map<String, Object> params);

    // 发现-编辑推荐
    @POST("index.php?m=home&c=Index&a=get_theme")
    @FormUrlEncoded
    Observable<ResultModel<RockyEditRecommendModel>> rockyRocommend(@FieldMap Map<String, Object> params);

}
