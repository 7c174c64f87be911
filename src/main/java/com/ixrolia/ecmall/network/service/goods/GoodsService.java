/*
 * Retrofit declarations for goods: category, search, details, comments, favourites, wishes,
 * promotions, and order preview and submission. GET methods carry their map as query parameters,
 * and FormUrlEncoded POST methods send theirs as form fields. Several routes are declared more
 * than once with different payload types, so the caller picks the method whose type matches the
 * answer it expects.
 */
package com.ixrolia.ecmall.network.service.goods;

import com.ixrolia.ecmall.model.CommonModel;
import com.ixrolia.ecmall.model.ResultModel;
import com.ixrolia.ecmall.model.category.CategoryResponse;
import com.ixrolia.ecmall.model.goods.GoodsCommentResponse;
import com.ixrolia.ecmall.model.goods.GoodsCommentsModel;
import com.ixrolia.ecmall.model.goods.GoodsInfoResponse;
import com.ixrolia.ecmall.model.goods.GoodsSearchResponse;
import com.ixrolia.ecmall.model.goods.Wish;
import com.ixrolia.ecmall.model.interested.InterestedGoodsResponse;
import com.ixrolia.ecmall.model.interested.WishMode;
import com.ixrolia.ecmall.model.order.AliOrderResponse;
import com.ixrolia.ecmall.model.order.WXOrderResponse;
import com.ixrolia.ecmall.model.promotion.PromotionResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GoodsService {
    /**
     * 清空收藏
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=User&a=delete_all")
    Observable<ResultModel<String>>deleteLike(@FieldMap Map<String, Object> params);

    /**
     * 添加愿望
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=home&c=wish&a=add_wish")
    Observable<ResultModel<String>>addLike(@FieldMap Map<String, Object> params);


    /**
     * Uses the same Goods comments route as goodsComment, but posts its map as form fields and
     * parses the answer into GoodsCommentsModel rather than GoodsCommentResponse.
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Goods&a=comments")
    Observable<ResultModel<GoodsCommentsModel>> goodsDetailComments(@FieldMap Map<String, Object> params);

    /**
     * 心愿单列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=home&c=wish&a=index")
    Observable<ResultModel<WishMode>> wishList(@FieldMap Map<String, String> params);

    /**
     * 删除愿望
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=home&c=wish&a=drop")
    Observable<ResultModel<Wish>> deleteWish(@FieldMap Map<String, String> params);

    /**
     * 清空愿望
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?m=home&c=wish&a=delete_all")
    Observable<ResultModel<String>> deleteDetailWish(@FieldMap Map<String, Object> params);

    /**
     * 添加收藏的商品
     * @param params
     * @return
     */
    @GET("index.php?m=Home&c=User&a=favorite_goods_add")
    Observable<ResultModel<String>>addListLike(@QueryMap Map<String, Object> params);

    /**
     * 删除收藏的商品
     * @param params
     * @return
     */
    @GET("index.php?m=Home&c=User&a=favorite_goods_del")
    Observable<ResultModel<String>>uninterestedGoods(@QueryMap Map<String, String> params);
    /**
     * 商品分类
     * @return
     */
    @GET("index.php?m=Home&c=Index&a=gcategory")
    Observable<ResultModel<CategoryResponse>> category();

    /**
     * Same route as addListLike, which answers a String; only the map value type differs.
     */
    @GET("index.php?m=Home&c=User&a=favorite_goods_add")
    Observable<ResultModel<String>> interestedGoods(@QueryMap Map<String, String> params);

    /**
     * Reads the favourites that interestedGoods or addListLike add, parsed into
     * InterestedGoodsResponse.
     */
    @GET("index.php?m=Home&c=User&a=favorite_goods_list")
    Observable<ResultModel<InterestedGoodsResponse>> interestedGoodsList(@QueryMap Map<String, String> params);

    /**
     * Query sends a single id parameter after the fixed routing parameters, for example
     * index.php?m=Home&c=Goods&a=comments&id=12.
     */
    @GET("index.php?m=Home&c=Goods&a=comments")
    Observable<ResultModel<GoodsCommentResponse>> goodsComment(@Query("id") String id);

    /**
     * Goods details are posted as form fields rather than queried.
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Goods&a=info")
    Observable<ResultModel<GoodsInfoResponse>> goodsInfo(@FieldMap Map<String, String> params);

    /**
     * Takes no parameters, so the request is only the fixed path.
     */
    @GET("index.php?m=Home&c=Index&a=promotion_list")
    Observable<ResultModel<PromotionResponse>> promotionGoods();

    /**
     * commitOrderWX and commitOrderALI hit the same Cashier post_order route with the same kind of
     * map. They differ only in whether the answer is parsed as WXOrderResponse or
     * AliOrderResponse, so the caller picks the one that matches the payment it requested.
     */
    @FormUrlEncoded
    @POST("index.php?m=Home&c=Cashier&a=post_order")
    Observable<ResultModel<WXOrderResponse>> commitOrderWX(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("index.php?m=Home&c=Cashier&a=post_order")
    Observable<ResultModel<AliOrderResponse>> commitOrderALI(@FieldMap Map<String, Object> params);

    /**
     * A GET on Order get_list answers the CommitOrder preview. commitWX and commitALI below post
     * form fields to the same route and read payment responses instead.
     */
    @GET("index.php?m=Home&c=Order&a=get_list")
    Observable<ResultModel<CommitOrder>> commitOrder(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?m=Home&c=Order&a=get_list")
    Observable<ResultModel<WXOrderResponse>> commitWX(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("index.php?m=Home&c=Order&a=get_list")
    Observable<ResultModel<AliOrderResponse>> commitALI(@FieldMap Map<String, String> params);

    /**
     * Search parameters travel in the query string, and Retrofit rejects a map that holds a null
     * value.
     */
    @GET("index.php?m=Home&c=Index&a=Search_goods")
    Observable<ResultModel<GoodsSearchResponse>> search(@QueryMap Map<String, String> params);
}
