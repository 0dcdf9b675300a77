/*
 * Exposes the product-side endpoints of an IProductService to the UI as LiveData of ApiResponse,
 * covering the catalogue, product detail and comments, the cart, the daily quiz, fashion areas,
 * area manager features, coupons and member points. The constructor builds the service proxy once,
 * and every method shares it. Most methods forward their arguments directly. A few normalise input
 * first: comment page numbers below 1 and cart quantities below 1 both become 1. Others fill in a
 * default query map or pack their arguments into a request-body bean. getCommentPage,
 * getFashionAreaShowList and getMemberCombo send KeyFlag.PAGE_SIZE as their page size.
 */
package org.lorvotec.mall.api.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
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
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.MemberComboBean;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.api.bean.ProductDetailInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.bean.ProductStatisticsInfo;
import org.lorvotec.mall.api.bean.RequestBody4DeleteCart;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.network.RestServiceFactory;
import org.lorvotec.mall.api.service.IProductService;
import org.lorvotec.mall.bean.MemberPointBean;
import org.lorvotec.mall.bean.ShopProductInCartBean;
import org.lorvotec.mall.para.KeyFlag;
import org.lorvotec.mall.util.LoggerUtil;

import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class ProductViewModel extends ViewModel {

    private IProductService productService;

    public ProductViewModel() {
        // Every product call in this class goes through this single proxy, which
        // RestServiceFactory builds for IProductService against the product base path.
        productService = RestServiceFactory.getService("https://api.mall.example/api/product-api/",
                IProductService.class);
    }

    public LiveData<ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>>> getHomeAdv(int type) {
        return productService.getHomeAdv(type);
    }

    public LiveData<ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>>> getTopList() {
        return productService.getTopList();
    }

    public LiveData<ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>>> getSubList(int topId) {
        // The second argument is fixed at 3 here, so callers can choose only the top-level id.
        return productService.getSubList(topId, 3);
    }

    public LiveData<ApiResponse<BaseRestData<ProductPageListBean>>> getListPage(
            @Query("pageNum") int pageNum, @QueryMap Map<String, Object> params) {
        Map<String, Object> finalParams;
        // When params is null, a fresh GetProductListQueryParaBean's toMap() supplies the whole
        // query, so the defaults come from that bean. A non-null map is sent as given, even if it
        // is empty.
        if(params == null) {
            finalParams = new GetProductListQueryParaBean().toMap();
        } else{
            finalParams = params;
        }
        // Logs the final query map as JSON through LoggerUtil.d with a fixed prefix, creating a
        // new Gson on each call.
        LoggerUtil.d("\u4ec0\u4e48\u9b3c\u6c34\u7535\u8d39\u4e86\u89e3" + new Gson().toJson(finalParams));
        return productService.getListPage(pageNum, finalParams);
    }

    public LiveData<ApiResponse<BaseRestData<ProductDetailInfo>>> getProductDetail(long id) {

        return productService.getProductDetail(id);
    }

    public LiveData<ApiResponse<BaseRestData<ProductStatisticsInfo>>> getProductStatistics(int productId) {
        return productService.getProductStatistics(productId);
    }

    public LiveData<ApiResponse<BaseRestData<CommentListPageBean>>> getCommentPage(
            int pageNum, long productId) {
        // Page numbers of 1 or less, including 0 and negatives, are sent as 1, so 0 becomes 1
        // while 5 stays 5. Page size is always KeyFlag.PAGE_SIZE.
        pageNum = pageNum <= 1 ? 1 : pageNum;
        return productService.getCommentPage(pageNum, KeyFlag.PAGE_SIZE, productId);
    }

    /**
     * @param quantity  加入购物车的数量
     */
    public LiveData<ApiResponse<BaseRestData<Object>>> addToCart(
            long productId, int quantity) {
        //购物车的数量
        quantity = quantity <= 0 ? 1 : quantity;
        // A quantity of 0 or less has been replaced by 1 just above, so the request always carries
        // at least 1; for example, -2 is sent as 1.
        return productService.addToCart(productId, quantity);
    }

    //查询购物车列表
    public LiveData<ApiResponse<BaseRestData<ArrayList<ShopProductInCartBean>>>> getCartList(){
        return productService.getCartList();
    }


    //更新购物车的商品数量
    public LiveData<ApiResponse<BaseRestData<Object>>> updateCartProductQuantity(long productId, int newQuantity){
        // Unlike addToCart, newQuantity is forwarded with no lower bound applied.
        return productService.updateCartProductQuantity(productId,newQuantity);
    }

    //删除购物车的商品
    public LiveData<ApiResponse<BaseRestData<Object>>> deleteCartProduct(List<Integer> productIds){
        // The id list is wrapped in a RequestBody4DeleteCart, so all the ids go out in a single
        // request body.
        return productService.deleteCartProduct(new RequestBody4DeleteCart(productIds));
    }

    /**
     * 你可能还喜欢哦
     */
    public LiveData<ApiResponse<BaseRestData<ArrayList<YouLikeResponse>>>> guessYouLike(){
        return productService.guessYouLike();
    }


    //每日答题
    public LiveData<ApiResponse<BaseRestData<DaySearchBean>>> getDaySearchInfo(){
        return productService.getDaySearchInfo();
    }

    public LiveData<ApiResponse<BaseRestData<DaySearchStartBean>>> startAnswerTheQuestions(){
        return productService.startAnswerTheQuestions();
    }

    public LiveData<ApiResponse<BaseRestData<AnswerCommitResponse>>> answerCommit(String answer,String key){
        // The answer and key strings are packed into one AnswerCommitRequestBody and passed
        // through without any checks.
        AnswerCommitRequestBody body = new AnswerCommitRequestBody();
        body.setAnswer(answer);
        body.setKey(key);
        return productService.answerCommit(body);
    }

    //时尚地带类别
    public LiveData<ApiResponse<BaseRestData<ArrayList<FashionAreaListBean>>>> getFashionAreaList(){
        return productService.getFashionAreaList();
    }

    /**
     * 获取时尚地带展示内容
     * @param pageNo 页码
     * @param areaId 分类id
     */
    public LiveData<ApiResponse<BaseRestData<FashionAreaShowListBean>>> getFashionAreaShowList(int pageNo,int areaId){
        // The page number is forwarded as given, together with KeyFlag.PAGE_SIZE as the page size
        // and the area id.
        return productService.getFashionAreaShowList(pageNo,KeyFlag.PAGE_SIZE,areaId);
    }

    /**
     * 论坛合伙人首页
     */
    public LiveData<ApiResponse<BaseRestData<AreaManagerTotalBean>>> getAreaManagerTotal(){
        return productService.getAreaManagerTotal();
    }

    /**
     * 论坛合伙人当前用户的已加入论坛的列表
     */
    public LiveData<ApiResponse<BaseRestData<ArrayList<AreaManagerJoinBean>>>> joinAreaManager(int level){
        // The level is passed straight to the endpoint, and the response is a list of
        // AreaManagerJoinBean.
        return productService.joinAreaManager(level);
    }

    /**
     * 版主排行榜
     * @param areaName 论坛名称
     * @param month 月份
     */
    public LiveData<ApiResponse<BaseRestData<ArrayList<AreaManagerRankResponseDataBean>>>> getAreaManagerRank(
            String areaName,String month
    ){
        // areaName and month are copied into a new AreaManagerRankRequestBody as given, with no
        // format check on month.
        AreaManagerRankRequestBody body = new AreaManagerRankRequestBody();
        body.setAreaName(areaName);
        body.setMonth(month);
        return productService.getAreaManagerRank(body);
    }

    /**
     * 论坛合伙人加入
     * @param areaId 论坛分类id
     * @param level 级别
     * @param passwd 版主密码
     */
    public LiveData<ApiResponse<BaseRestData<String>>> areaManagerSign(int areaId,int level,String passwd){
        // All three arguments are packed into one AreaManagerSignRequestBody, each value set on it
        // unchanged.
        AreaManagerSignRequestBody body = new AreaManagerSignRequestBody();
        body.setAreaId(areaId);
        body.setLevel(level);
        body.setPasswd(passwd);
        return productService.areaManagerSign(body);
    }


    public LiveData<ApiResponse<BaseRestData<String>>> getCoupon(int couponId){
        // couponId is forwarded unchanged, and the result payload is a String.
        return productService.getCoupon(couponId);
    }

    //小积分
    public LiveData<ApiResponse<BaseRestData<ArrayList<MemberPointBean>>>> getMemberPoint(){
        return productService.getMemberPoint();
    }

    /**
     * 会员套餐列表
     * @param pointPage 页码
     */
    public LiveData<ApiResponse<BaseRestData<MemberComboBean>>> getMemberCombo(int pointPage){
        // pointPage is sent as the page number with KeyFlag.PAGE_SIZE as the size, without the
        // lower bound that getCommentPage applies.
        return productService.getMemberCombo(pointPage,KeyFlag.PAGE_SIZE);
    }


}
