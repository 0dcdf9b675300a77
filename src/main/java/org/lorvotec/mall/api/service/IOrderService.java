/*
 * Declares the order and refund endpoints as a Retrofit interface, which
 * RestServiceFactory.getService turns into a proxy. Each relative path is resolved against the
 * base URL given there. Each call yields LiveData carrying an ApiResponse around the server's
 * BaseRestData, whose data type is the generic argument.
 */
package org.lorvotec.mall.api.service;

import androidx.lifecycle.LiveData;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IOrderService {
    /**
     * 取消订单
     */
    @GET("pri/order/cancel/{id}")
    LiveData<ApiResponse<BaseRestData<Object>>> cancelOrder(@Path("id") long orderId);
    @POST("pri/order/comment")
    LiveData<ApiResponse<BaseRestData<Object>>> commentOrder(@Body CommentOrderBody body);
    /**
     * 提交退货申请
     */
    @POST("pri/refund/commit")
    LiveData<ApiResponse<BaseRestData<RefundInitResponse>>> commitRefund(@Body CommitRefundRequestBody body);
    /**
     * Takes the same body type as commitRefund and returns the same result type; only the endpoint
     * path differs.
     */
    @POST("pri/refund/commit_change")
    LiveData<ApiResponse<BaseRestData<RefundInitResponse>>> commitRefundChange(@Body CommitRefundRequestBody body);
    /**
     * A POST with no body; the order id travels only in the path.
     */
    @POST("pri/order/receive/{orderId}")
    LiveData<ApiResponse<BaseRestData<Object>>> confirmReceive(@Path("orderId") long orderId);
    /**
     * Retrofit places the delivery number into the path segment and URL-encodes it.
     */
    @GET("pri/order/express/{deliverySn}")
    LiveData<ApiResponse<BaseRestData<ExpressInfoBean>>> getExpress(@Path("deliverySn") String deliverySn);
    @POST(value = "pri/order/comment/getListPage")
    LiveData<ApiResponse<BaseRestData<MyCommentOrderResponse>>> getMyCommentList(@Body MyCommentOrderRequestBody body);
    /**
     * Details are fetched by the order serial string, whereas cancelOrder and confirmReceive take
     * the numeric order id.
     */
    @GET("pri/order/info/{orderSn}")
    LiveData<ApiResponse<BaseRestData<OrderDetail>>> getOrderDetail(@Path("orderSn") String orderSn);
    /**
     * Each map entry becomes one query parameter. Retrofit rejects a null map, key or value with
     * IllegalArgumentException.
     */
    @GET("pri/order/list")
    LiveData<ApiResponse<BaseRestData<OrderListPage>>> getOrderList(@QueryMap Map<String,Object> map);
    /**
     * 换货原因列表
     */
    @GET("pri/refund/change/reasonList")
    LiveData<ApiResponse<BaseRestData<List<String>>>> getRefundChangeReasonList();
    /**
     * The refund id is sent as a path string, not a number.
     */
    @GET("pri/refund/{refundId}")
    LiveData<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> getRefundDetail(@Path("refundId") String refundId);
    /**
     * Paging uses the query names pageNo and pageSize.
     */
    @GET(value = "pri/refund/list")
    LiveData<ApiResponse<BaseRestData<RefundList>>> getRefundList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    /**
     * 退货原因列表
     */
    @GET("pri/refund/reasonList")
    LiveData<ApiResponse<BaseRestData<List<String>>>> getRefundReasonList();
    /**
     * 订单提交初始化
     */
    @POST("pri/order/init")
    LiveData<ApiResponse<BaseRestData<OrderInitResult>>> initOrder(@Body RequestBody4InitOrCommitOrder body);

    /**
     * The data part comes back as a plain string.
     */
    @POST("pri/order/pay")
    LiveData<ApiResponse<BaseRestData<String>>> payOrder(@Body PayOrderBody body);
    /**
     * 换货提交初始化
     */
    @GET("pri/refund/init_change")
    LiveData<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> refundChangeInit(@Query("orderSn") String orderSn);
    /**
     * 退货提交初始化
     */
    @GET("pri/refund/init")
    LiveData<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>> refundInit(@Query("orderSn") String orderSn);
    @POST("pri/order/comment/tipoff")
    LiveData<ApiResponse<BaseRestData<Object>>> reportComment(@Body ReportCommentRequestBody body);
    /**
     * Sends the same body class as initOrder, so one RequestBody4InitOrCommitOrder can be filled
     * once and posted to both init and submit. The result carries the amount and serial number
     * used for payment.
     */
    @POST("pri/order/submit")
    LiveData<ApiResponse<BaseRestData<OrderSubmitResult>>> submitOrder(@Body RequestBody4InitOrCommitOrder body);
}
