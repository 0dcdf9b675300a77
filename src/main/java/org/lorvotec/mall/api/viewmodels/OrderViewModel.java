/*
 * Exposes the order endpoints of an IOrderService to the UI layer. Each public method builds or
 * forwards a request and returns the service's LiveData of ApiResponse unchanged, so callers
 * observe the result instead of receiving a value. The constructor creates the service proxy once
 * per view model, and every call shares it. Most methods pass their arguments straight through.
 * The exceptions are getOrderList, which assembles a query map with a fixed page size and an
 * optional status filter; the two comment methods, which strip angle brackets from review text in
 * place before sending; and reportComment, which builds its request body from two arguments.
 */
package org.lorvotec.mall.api.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommentOrderBody;
import org.lorvotec.mall.api.bean.CommitRefundRequestBody;
import org.lorvotec.mall.api.bean.ExpressInfoBean;
import org.lorvotec.mall.api.bean.MyCommentOrderRequestBody;
import org.lorvotec.mall.api.bean.MyCommentOrderResponse;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.api.bean.OrderInitResult;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.bean.OrderSubmitResult;
import org.lorvotec.mall.api.bean.PayOrderBody;
import org.lorvotec.mall.api.bean.RefundInitResponse;
import org.lorvotec.mall.api.bean.RefundList;
import org.lorvotec.mall.api.bean.ReportCommentRequestBody;
import org.lorvotec.mall.api.bean.RequestBody4InitOrCommitOrder;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.network.RestServiceFactory;
import org.lorvotec.mall.api.service.IOrderService;
import org.lorvotec.mall.para.KeyFlag;

import retrofit2.http.Body;

public class OrderViewModel extends ViewModel {
    /**
     * Each of these substrings is deleted from review text before it is sent, and String.replace
     * removes every occurrence, not only the first.
     */
    private static final String[] specialCharToBeRemoved = new String[]{"<",">"};
    private IOrderService orderService;

    public OrderViewModel() {
        // All calls in this class go through this one proxy, which RestServiceFactory builds for
        // IOrderService against the order base path.
        orderService = RestServiceFactory.getService("https://api.mall.example/api/order-api/",
                IOrderService.class);
    }

    public LiveData<ApiResponse<BaseRestData<OrderDetail>>> getOrderDetail(String id) {
        return orderService.getOrderDetail(id);
    }

    //初始化订单
    public LiveData<ApiResponse<BaseRestData<OrderInitResult>>> initOrder(RequestBody4InitOrCommitOrder body) {
        return orderService.initOrder(body);
    }

    public LiveData<ApiResponse<BaseRestData<OrderListPage>>> getOrderList(
            int status, int pageNo) {
        // Page size is always KeyFlag.PAGE_SIZE, and pageNo is sent as given with no lower bound.
        // For example, status 2 with pageNo 3 gives {pageNo=3, pageSize=PAGE_SIZE, status=2}.
        Map<String,Object> queryMap = new HashMap<>();
        queryMap.put("pageNo",pageNo);
        queryMap.put("pageSize",KeyFlag.PAGE_SIZE);
        //仅查询指定订单状态的时候传
        if(status != Integer.MIN_VALUE){
            queryMap.put("status",status);
        }
        return orderService.getOrderList(queryMap);
    }

    //提交订单
    public LiveData<ApiResponse<BaseRestData<OrderSubmitResult>>> submitOrder(
            RequestBody4InitOrCommitOrder body) {
        return orderService.submitOrder(body);
    }


    public LiveData<ApiResponse<BaseRestData<String>>> payOrder(PayOrderBody body){
        return orderService.payOrder(body);
    }

    //主订单评价
    public LiveData<ApiResponse<BaseRestData<Object>>> commentOrder(@Body CommentOrderBody body) {
        // The items are edited in place, so the caller's CommentOrderBody is changed too, and the
        // list must not be null when iterated.
        List<OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean> commentList = body.getItemList();
        //加个特殊字符过滤
        for (OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean item : commentList) {
            String comment = item.getContent();
            if (!TextUtils.isEmpty(comment)) {
                // Both brackets are removed in turn: "<b>good</b>" becomes "b>good/b>" and then
                // "bgood/b". Null or empty content is left untouched.
                for (String specialChar : specialCharToBeRemoved) {
                    comment = comment.replace(specialChar,"");
                }
                item.setContent(comment);
            }
        }

        return orderService.commentOrder(body);
    }

    //子订单评价
    public LiveData<ApiResponse<BaseRestData<Object>>> commentOrders(@Body CommentOrderBody body) {
        // Applies the same filtering as commentOrder but over the getItemLists list of sub-order
        // items, and both methods send through the same commentOrder endpoint.
        List<OrderDetail.OrderItemResult.ProductCommentBean> commentList = body.getItemLists();
        //加个特殊字符过滤
        for (OrderDetail.OrderItemResult.ProductCommentBean item : commentList) {
            String comment = item.getContent();
            if (!TextUtils.isEmpty(comment)) {
                for (String specialChar : specialCharToBeRemoved) {
                    comment = comment.replace(specialChar,"");
                }
                item.setContent(comment);
            }
        }
        return orderService.commentOrder(body);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> cancelOrder(long orderId){
        // The order id goes out as a long, while getOrderDetail and the refund calls take string
        // ids.
        return orderService.cancelOrder(orderId);
    }
    public LiveData<ApiResponse<BaseRestData<Object>>> confirmReceive(long orderId){
        return orderService.confirmReceive(orderId);
    }

    public LiveData<ApiResponse<BaseRestData<ExpressInfoBean>>> getExpress(String no){
        return orderService.getExpress(no);
    }

    //退款初始化
    public LiveData<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> refundInit(String orderId){
        // refundInit and refundChangeInit return the same result type and differ only by endpoint.
        // The reason-list and commit methods below follow the same split between refund and
        // return-or-exchange.
        return orderService.refundInit(orderId);
    }
    //退换货初始化
    public LiveData<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> refundChangeInit(String orderId){
        return orderService.refundChangeInit(orderId);
    }
    //退款原因列表
    public LiveData<ApiResponse<BaseRestData<List<String>>>> getRefundReasonList(){
        return orderService.getRefundReasonList();
    }

    //退换货原因列表
    public LiveData<ApiResponse<BaseRestData<List<String>>>> getRefundChangeReasonList(){
        return orderService.getRefundChangeReasonList();
    }

    //提交退款
    public LiveData<ApiResponse<BaseRestData<RefundInitResponse>>> commitRefund(CommitRefundRequestBody body){
        return orderService.commitRefund(body);
    }

    //提交退换货申请
    public LiveData<ApiResponse<BaseRestData<RefundInitResponse>>> commitRefundChange(CommitRefundRequestBody body){
        return orderService.commitRefundChange(body);
    }


    public LiveData<ApiResponse<BaseRestData<RefundList>>> getRefundList(
            int pageNo) {
        // Unlike getOrderList, the page number and page size go to the service as two separate
        // arguments instead of a query map.
        return orderService.getRefundList(pageNo,KeyFlag.PAGE_SIZE);
    }

    /**
     *
     * @param orderProdId 订单的商品id；不是订单id
     */
    public LiveData<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> getRefundDetail(String orderProdId){
        return orderService.getRefundDetail(orderProdId);
    }
    
    public LiveData<ApiResponse<BaseRestData<MyCommentOrderResponse>>> getMyCommentList(MyCommentOrderRequestBody body){
        // The request body is forwarded as built by the caller, with no paging or filtering added
        // here.
        return orderService.getMyCommentList(body);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> reportComment(int commentId,String reason){
        //举报评论
        ReportCommentRequestBody body = new ReportCommentRequestBody();
        // Wraps the comment id and reason text into a new ReportCommentRequestBody. The reason
        // goes out as given, without the bracket removal applied to review text.
        body.setCommentId(commentId);
        body.setContent(reason);
        return orderService.reportComment(body);
    }

}
