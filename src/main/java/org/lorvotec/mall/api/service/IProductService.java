/*
 * Declares the product, cart, coupon, quiz and area manager endpoints as a Retrofit interface,
 * which RestServiceFactory.getService builds into a proxy. Parameters travel as URL query strings,
 * as a Gson-serialized JSON body, or as a form-encoded body for the two @FormUrlEncoded methods.
 * Every call returns LiveData holding an ApiResponse around BaseRestData.
 */
package org.lorvotec.mall.api.service;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Map;

import org.lorvotec.mall.api.bean.AnswerCommitRequestBody;
import org.lorvotec.mall.api.bean.AnswerCommitResponse;
import org.lorvotec.mall.api.bean.AreaManagerJoinBean;
import org.lorvotec.mall.api.bean.AreaManagerRankRequestBody;
import org.lorvotec.mall.api.bean.AreaManagerRankResponseDataBean;
import org.lorvotec.mall.api.bean.AreaManagerSignRequestBody;
import org.lorvotec.mall.api.bean.AreaManagerTotalBean;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommentListPageBean;
import org.lorvotec.mall.api.bean.DaySearchBean;
import org.lorvotec.mall.api.bean.DaySearchStartBean;
import org.lorvotec.mall.api.bean.FashionAreaListBean;
import org.lorvotec.mall.api.bean.FashionAreaShowListBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.MemberComboBean;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.api.bean.ProductDetailInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.bean.ProductStatisticsInfo;
import org.lorvotec.mall.api.bean.RequestBody4DeleteCart;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.bean.MemberPointBean;
import org.lorvotec.mall.bean.ShopProductInCartBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IProductService {

    /**
     * 加入购物车
     *
     * @param skuId
     * @param quantity
     * @return
     */
    @POST(value = "pri/product/cart/add")
    LiveData<ApiResponse<BaseRestData<Object>>> addToCart(@Query("skuId") long skuId, @Query("quantity") int quantity);
    /**
     * The AnswerCommitRequestBody is posted as JSON, and the reply's data is parsed as
     * AnswerCommitResponse.
     */
    @POST(value = "pri/answer/commit")
    LiveData<ApiResponse<BaseRestData<AnswerCommitResponse>>> answerCommit(
            @Body AnswerCommitRequestBody body);
    /**
     * Returns only a string as data; the sign-up details go in the JSON body.
     */
    @POST("pri/manager/area/sign")
    LiveData<ApiResponse<BaseRestData<String>>> areaManagerSign(@Body AreaManagerSignRequestBody body);

    /**
     * 删除购物车商品
     *
     * @param body
     * @return
     */
    @POST(value = "pri/product/cart/delete")
    LiveData<ApiResponse<BaseRestData<Object>>> deleteCartProduct(@Body RequestBody4DeleteCart body);
    /**
     * 获得地区经理的工作量排行
     *  @return LiveData
     */
    @POST("pri/manager/rank")
    LiveData<ApiResponse<BaseRestData<ArrayList<AreaManagerRankResponseDataBean>>>> getAreaManagerRank(@Body AreaManagerRankRequestBody body);

    /**
     * 获得地区经理信息
     *  @return LiveData
     */
    @GET("pri/manager/total")
    LiveData<ApiResponse<BaseRestData<AreaManagerTotalBean>>> getAreaManagerTotal();
    /**
     * 从购物车获取产品信息
     *
     * @return
     */
    @POST(value = "pri/product/cart/getMemberCartList")
    LiveData<ApiResponse<BaseRestData<ArrayList<ShopProductInCartBean>>>> getCartList();

    /**
     * 商品评论查询
     *
     * @return
     */
    @POST(value = "pri/product/comment/getListPage")

    LiveData<ApiResponse<BaseRestData<CommentListPageBean>>> getCommentPage(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("productId") long productId);

    /**
     * 领取优惠券
     *
     * @return
     */
    @POST(value = "pri/product/coupon/receive")
    LiveData<ApiResponse<BaseRestData<String>>> getCoupon(@Query("id") int couponId);
    /**
     * 获取答题活动初始化
     */
    @GET("pri/answer/init")
    LiveData<ApiResponse<BaseRestData<DaySearchBean>>> getDaySearchInfo();
    /**
     * 获取最近时尚地区活动
     *
     * @return
     */
    @GET("pri/product/show/home")
    LiveData<ApiResponse<BaseRestData<ArrayList<FashionAreaListBean>>>> getFashionAreaList();

    /**
     * 时尚地区活动产品列表
     *
     * @param pageNo   第几页
     * @param pageSize 每页多少条
     * @param id       活动条目（地区）
     * @return
     */
    @GET("pri/product/show/list")
    LiveData<ApiResponse<BaseRestData<FashionAreaShowListBean>>> getFashionAreaShowList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("id") int id);

    /**
     * 获取启动广告
     *
     * @return
     */
    @GET(value = "pub/adv/list")
    LiveData<ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>>> getHomeAdv(@Query("type") int advType);

    /**
     * The page number travels as its own query parameter, and the map adds the filter parameters
     * beside it. A map key named pageNum would add a second value for the same name. Null keys or
     * values in the map make Retrofit throw IllegalArgumentException.
     */
    @POST(value = "pub/product/getListPage")
    LiveData<ApiResponse<BaseRestData<ProductPageListBean>>> getListPage(@Query("pageNum") int pageNum, @QueryMap Map<String, Object> map);
    /**
     * Sent as a POST with pageNo and pageSize in the query string and no body.
     */
    @POST(value = "pub/product/member/page")
    LiveData<ApiResponse<BaseRestData<MemberComboBean>>> getMemberCombo(@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    /**
     * 会员积分规则
     *
     * @return
     */
    @POST(value = "pub/product/member/point")
    LiveData<ApiResponse<BaseRestData<ArrayList<MemberPointBean>>>> getMemberPoint();

    /**
     * 获取商品详情信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST(value = "pub/product/getDetailById")
    LiveData<ApiResponse<BaseRestData<ProductDetailInfo>>> getProductDetail(@Field("id") long productId);
    /**
     * 获取个人产品及邀请的统计信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST(value = "pub/product/statistics")
    LiveData<ApiResponse<BaseRestData<ProductStatisticsInfo>>> getProductStatistics(@Field("selfType") int selfType);
    /**
     * Both the parent category id and limit go in the query string of a POST with no body.
     */
    @POST(value = "pub/product/category/getSubList")
    LiveData<ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>>> getSubList(@Query("id") int id, @Query("limit") int limit);
    /**
     * Takes no arguments; the top-level categories come back as a list in the data part.
     */
    @POST(value = "pub/product/category/getTopList")
    LiveData<ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>>> getTopList();
    /**
     * 您可能感兴趣
     *
     * @return
     */
    @POST("pub/product/like")
    LiveData<ApiResponse<BaseRestData<ArrayList<YouLikeResponse>>>> guessYouLike();
    /**
     * A GET whose only input is the area id in the path; it returns a list of AreaManagerJoinBean.
     */
    @GET("pri/manager/area/{areaId}")
    LiveData<ApiResponse<BaseRestData<ArrayList<AreaManagerJoinBean>>>> joinAreaManager(@Path("areaId") int areaId);
    /**
     * 获取答题活动
     */
    @POST("pri/answer/begin")
    LiveData<ApiResponse<BaseRestData<DaySearchStartBean>>> startAnswerTheQuestions();
    /**
     * 购物车商品数量加减
     * @param id 购物车条目id
     * @param quantity 数量
     * @return
     */
    @POST(value = "pri/product/cart/addQuantity")
    LiveData<ApiResponse<BaseRestData<Object>>> updateCartProductQuantity(@Query("id") long id, @Query("quantity") int quantity);
}
