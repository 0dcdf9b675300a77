/*
 * Declares the HTTP endpoints the app calls for member accounts, login, image upload, addresses,
 * designs, dreams and their comments, messages, growth values, coupons, invitations and income, as
 * a Retrofit interface. Retrofit builds the implementation, and each relative path is resolved
 * against the base URL of the Retrofit instance. Every method returns LiveData wrapping an
 * ApiResponse around a BaseRestData payload, so that instance needs a call adapter that produces
 * LiveData. Nothing is sent until that adapter starts the call. No method depends on another
 * having been called first.
 */
package org.lorvotec.mall.api.service;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;

import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.api.bean.ApplyForPartnerRequestBody;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CertificationInfo;
import org.lorvotec.mall.api.bean.CommonExtDataBean;
import org.lorvotec.mall.api.bean.CommonNameStrBody;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.CouponListBean;
import org.lorvotec.mall.api.bean.CreateDesignRequestBody;
import org.lorvotec.mall.api.bean.DesignDetailInfoBean;
import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.api.bean.DesignerRankBean;
import org.lorvotec.mall.api.bean.DesignerWorkIncomeBean;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.DreamCommentItemBean;
import org.lorvotec.mall.api.bean.DreamCommentReplayBody;
import org.lorvotec.mall.api.bean.DreamCommentReplayCommentBody;
import org.lorvotec.mall.api.bean.DreamDetailBean;
import org.lorvotec.mall.api.bean.DreamLikeRequestBody;
import org.lorvotec.mall.api.bean.GrowthRecordBean;
import org.lorvotec.mall.api.bean.IntegralDetailItemBean;
import org.lorvotec.mall.api.bean.IsSetPwdResponse;
import org.lorvotec.mall.api.bean.MemCreateDreamRequestBody;
import org.lorvotec.mall.api.bean.MemSupportDreamRequestBody;
import org.lorvotec.mall.api.bean.MemberGrowthGiveDto;
import org.lorvotec.mall.api.bean.MemberInviteFriendDto;
import org.lorvotec.mall.api.bean.MemberInviteRewardDto;
import org.lorvotec.mall.api.bean.MyDesignListItemBean;
import org.lorvotec.mall.api.bean.MyIncomeBean;
import org.lorvotec.mall.api.bean.MyIncomeDetailListItemBean;
import org.lorvotec.mall.api.bean.MyInviteTeamDto;
import org.lorvotec.mall.api.bean.MyMemberInviteDto;
import org.lorvotec.mall.api.bean.MyWithdrawItemBean;
import org.lorvotec.mall.api.bean.OfficeMsgBean;
import org.lorvotec.mall.api.bean.ReportCommentRequestBody;
import org.lorvotec.mall.api.bean.ShanxinzhiDetailItemBean;
import org.lorvotec.mall.api.bean.ShopDetailInfoBean;
import org.lorvotec.mall.api.bean.SmsLoginBody;
import org.lorvotec.mall.api.bean.UnreadMessageBean;
import org.lorvotec.mall.api.bean.UpdateVersionResponse;
import org.lorvotec.mall.api.bean.UploadImageResult;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.bean.WithdrawRequestBody;
import org.lorvotec.mall.api.bean.WxLoginRequestBody;
import org.lorvotec.mall.api.bean.WxLoginResult;
import org.lorvotec.mall.api.network.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Paths fall into pub/ and pri/ groups. Many list calls share the pageNo and pageSize query pair,
 * sent as ints, so both keys are always in the URL.
 */
public interface IUserService {
    @GET("pri/member/info")
    LiveData<ApiResponse<BaseRestData<UserInfo>>> getUserInfo();

    /**
     * loginBySms uses this same request body type and result type, so a change to either class
     * affects both login paths.
     */
    @POST("pub/member/wxLogin")
    LiveData<ApiResponse<BaseRestData<WxLoginResult>>> loginByWx(@Body WxLoginRequestBody wxLoginRequestBody);

    /**
     * The payload is typed as Object, so callers can only look at the wrapper, not at a typed
     * result.
     */
    @POST("pub/member/sms")
    LiveData<ApiResponse<BaseRestData<Object>>> sendSms(@Body SmsLoginBody smsLoginBody);


    /**
     * The whole UserInfo is serialized as the request body, and the server's updated UserInfo
     * comes back in the payload.
     */
    @POST("pri/member/update")
    LiveData<ApiResponse<BaseRestData<UserInfo>>> updateUserInfo(@Body UserInfo userInfo);


    /**
     * The body is the WxLoginRequestBody type even for SMS login, so whatever fields SMS login
     * needs must exist on that class.
     */
    @POST("pub/member/login")
    LiveData<ApiResponse<BaseRestData<WxLoginResult>>> loginBySms(@Body WxLoginRequestBody wxLoginRequestBody);


    @Multipart
    @POST("pub/upload")
    LiveData<ApiResponse<BaseRestData<UploadImageResult>>> uploadImage(@Part MultipartBody.Part file);


    @GET("pub/upload")
    LiveData<ApiResponse<BaseRestData<UpdateVersionResponse>>> getUpdateVersionInfo();


    @GET("pri/member/address/list")
    LiveData<ApiResponse<BaseRestData<ArrayList<AddressBean>>>> getAddressList();


    @POST("pri/member/address")
    LiveData<ApiResponse<BaseRestData<Object>>> updateAddress(@QueryMap Map<String, Object> data);

    /**
     * The name filter is sent as a JSON body, and the reply is a plain list of strings. getDept
     * below follows the same shape.
     */
    @POST("pri/member/school")
    LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> getSchool(@Body CommonNameStrBody nameStrBody);

    @POST("pri/member/dept")
    LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> getDept(@Body CommonNameStrBody nameStrBody);

    @GET("pri/design/rank")
    LiveData<ApiResponse<BaseRestData<CommonPage<DesignerRankBean, CommonExtDataBean>>>> getDesignerRank(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Both ids are Strings, so a null one is left out of the URL rather than sent empty.
     */
    @GET("pri/design/info")
    LiveData<ApiResponse<BaseRestData<DesignerInfoBean>>> getDesignerInfo(@Query("productId") String productId, @Query("memberId") String memberId);


    /**
     * This is a POST with no body parameter. The long shopId is written as decimal into the path,
     * so 42 gives pub/shop/42.
     */
    @POST("pub/shop/{shopId}")
    LiveData<ApiResponse<BaseRestData<ShopDetailInfoBean>>> getShopInfo(@Path("shopId") long shopId);

    /**
     * The long id fills {id}, so designId 7 requests pri/design/detail/7.
     */
    @GET("pri/design/detail/{id}")
    LiveData<ApiResponse<BaseRestData<DesignDetailInfoBean>>> getDesignDetail(@Path("id") long designId);


    /**
     * The created design comes back as a list of strings, not as a design object.
     */
    @POST("pri/design/create")
    LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> createDesign(@Body CreateDesignRequestBody body);


    @GET("pri/design/list")
    LiveData<ApiResponse<BaseRestData<CommonPage<MyDesignListItemBean, CommonExtDataBean>>>> getMyDesignList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    @GET("pri/design/income/{id}")
    LiveData<ApiResponse<BaseRestData<DesignerWorkIncomeBean>>> getWorkIncome(@Path("id") long id);


    /**
     * postCertificationInfo sends to the same path with POST, and both calls use CertificationInfo
     * as their payload.
     */
    @GET("pri/member/idCardCert")
    LiveData<ApiResponse<BaseRestData<CertificationInfo>>> getCertificationInfo();

    @POST("pri/member/idCardCert")
    LiveData<ApiResponse<BaseRestData<CertificationInfo>>> postCertificationInfo(@Body CertificationInfo certificationInfo);


    /**
     * The query keys are what the server reads, not the Java parameter names, so keep the key when
     * renaming a parameter. The three sort values are sent as ints, and Retrofit drops only null
     * queries, so a 0 is always sent.
     */
    @GET("pri/dream/list")
    LiveData<ApiResponse<BaseRestData<DreamCityResponse>>> getDreamCityList(@Query("type") String type,
                                                                            @Query("self") String self,
                                                                            @Query("status") String status,
                                                                            @Query("pageNo") int pageNo,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("subject") String subject,
                                                                            @Query("processSort") int processSort,
                                                                            @Query("hotSort") int hotSort,
                                                                            @Query("commentSort") int commentSort
    );


    /**
     * This uses the same endpoint as getDreamCommentListTwo, but it never sends a commentId query.
     * Only the pages for dreamId are asked for.
     */
    @GET("pri/dream/comment/list")
    LiveData<ApiResponse<BaseRestData<CommonPage<DreamCommentItemBean, CommonExtDataBean>>>> getDreamCommentList(@Query("dreamId") long dreamId
            , @Query("pageNo") int pageNo
            , @Query("pageSize") int pageSize
    );


    //采取跟踢逻辑
    @GET("pri/dream/comment/list")
    LiveData<ApiResponse<BaseRestData<CommonPage<DreamCommentItemBean, CommonExtDataBean>>>> getDreamCommentListTwo(@Query("dreamId") long dreamId
            , @Query("commentId") long dreamCommentId
            , @Query("pageNo") int pageNo
            , @Query("pageSize") int pageSize
    );


    @GET("pri/dream/detail/{id}")
    LiveData<ApiResponse<BaseRestData<DreamDetailBean>>> getDreamDetail(@Path("id") long dreamId);

    @POST("pri/dream/like")
    LiveData<ApiResponse<BaseRestData<Object>>> likeDream(@Body DreamLikeRequestBody dreamLikeRequestBody);


    /**
     * Only the path carries the comment id. There is no body.
     */
    @POST("pri/dream/comment/like/{commentId}")
    LiveData<ApiResponse<BaseRestData<Object>>> commentLike(@Path("commentId") long commentId);


    /**
     * The dream id is an int here, while the other dream calls take a long. The report details go
     * in the JSON body.
     */
    @POST("pri/dream/tipOff/{dreamId}")
    LiveData<ApiResponse<BaseRestData<Object>>> reportDream(@Path("dreamId") int dreamId, @Body ReportCommentRequestBody reportTopicRequestBody);


    /**
     * This overload shares its path with the next one. Java picks between them at compile time
     * from the argument's declared type, so only the JSON shape of the body differs.
     */
    @POST("pri/dream/comment")
    LiveData<ApiResponse<BaseRestData<Object>>> sendDreamComment(@Body DreamCommentReplayBody replyBody);


    @POST("pri/dream/comment")
    LiveData<ApiResponse<BaseRestData<Object>>> sendDreamComment(@Body DreamCommentReplayCommentBody replyBody);


    /**
     * This GET takes only the dream id in the path and returns an untyped payload.
     */
    @GET("pri/dream/share/{id}")
    LiveData<ApiResponse<BaseRestData<Object>>> shareCountIncrease(@Path("id") long id);

    @GET("pri/member/message/list")
    LiveData<ApiResponse<BaseRestData<CommonPage<OfficeMsgBean, CommonExtDataBean>>>> getOfficeMsgList(@Query("pageNo") int pageNo
            , @Query("pageSize") int pageSize
    );


    @GET("pri/member/message/reward")
    LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> getRewardMsg();


    @GET("pri/growth/record")
    LiveData<ApiResponse<BaseRestData<GrowthRecordBean>>> getGrowthRecord();


    @GET("pri/growth/isSetPw")
    LiveData<ApiResponse<BaseRestData<IsSetPwdResponse>>> isSetPw();


    /**
     * The mobile number goes in the URL query. A null mobile is dropped from the request.
     */
    @GET("pri/growth/check")
    LiveData<ApiResponse<BaseRestData<Object>>> checkGrowthPhone(@Query("mobile") String mobile);


    /**
     * The transfer details are sent as a JSON body built from MemberGrowthGiveDto.
     */
    @POST("pri/growth/give")
    LiveData<ApiResponse<BaseRestData<Object>>> giveGrowth(@Body MemberGrowthGiveDto growthGiveDto);


    @GET("pri/growth/detail")
    LiveData<ApiResponse<BaseRestData<CommonPage<ShanxinzhiDetailItemBean, CommonExtDataBean>>>> getShanxinzhiList(@Query("pageNo") int pageNo
            , @Query("pageSize") int pageSize
    );


    /**
     * The name, ID card and both password fields are sent as form fields in the body, not in the
     * URL.
     */
    @FormUrlEncoded
    @POST("pri/growth/setGrowthPassword")
    LiveData<ApiResponse<BaseRestData<Object>>> setGrowthPassword(@Field("name") String name, @Field("idcard") String idcard, @Field("growthPassword") String growthPassword1, @Field("growthPassword2") String growthPassword2);


    /**
     * The page key here is pageNum, not the pageNo used by the other paged calls, so keep the key
     * if you rename the parameter. useStatus is an int and is always sent.
     */
    @GET("pri/pms/coupon/historyList")
    LiveData<ApiResponse<BaseRestData<CouponListBean>>> getCouponList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("useStatus") int useStatus);


    /**
     * The payload type is raw BaseRestData, so its generic data is unchecked. parentCode goes in
     * the query string even though this is a POST, and a null code is left out.
     */
    @POST("pri/member/invite/bind")
    LiveData<ApiResponse<BaseRestData>> bindInviteMember(@Query("parentCode") String parentCode);


    @GET("pri/member/invite/my")
    LiveData<ApiResponse<BaseRestData<MyMemberInviteDto>>> getMyInviteMember();


    /**
     * Paging keys match the other invite list, getMyInviteTeam.
     */
    @GET("pri/member/invite/list")
    LiveData<ApiResponse<BaseRestData<MemberInviteFriendDto>>> getInviteFriendList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    @GET("pri/member/invite/reward")
    LiveData<ApiResponse<BaseRestData<MemberInviteRewardDto>>> getInviteReward();


    @GET("pri/member/invite/team")
    LiveData<ApiResponse<BaseRestData<MyInviteTeamDto>>> getMyInviteTeam(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * Unread counts come back as one UnreadMessageBean, not as a list.
     */
    @GET("pri/member/message/tip")
    LiveData<ApiResponse<BaseRestData<UnreadMessageBean>>> getUnreadMsgCount();


    @POST("pri/dream/createDream")
    LiveData<ApiResponse<BaseRestData<Object>>> createDream(@Body MemCreateDreamRequestBody memCreateDreamRequestBody);


    @POST("pri/dream/supportDream")
    LiveData<ApiResponse<BaseRestData<Object>>> supportDream(@Body MemSupportDreamRequestBody memSupportDreamRequestBody);


    /**
     * Only this dream call returns a String payload. The other dream POSTs return Object.
     */
    @POST("pri/dream/partner")
    LiveData<ApiResponse<BaseRestData<String>>> applyForPartner(@Body ApplyForPartnerRequestBody applyForPartnerRequestBody);


    /**
     * Ending a dream needs only the long id in the path. No body is sent.
     */
    @POST("pri/dream/end/{id}")
    LiveData<ApiResponse<BaseRestData<Object>>> abortDream(@Path("id") long dreamId);


    @GET("pri/income/my")
    LiveData<ApiResponse<BaseRestData<MyIncomeBean>>> getMyIncome();


    /**
     * Cash-out history is paged, and it pairs with withdraw below, which posts a new request.
     */
    @GET("pri/income/cashout/list")
    LiveData<ApiResponse<BaseRestData<CommonPage<MyWithdrawItemBean, CommonExtDataBean>>>> getMyWithdrawDetailList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    @GET("pri/income/detail")
    LiveData<ApiResponse<BaseRestData<CommonPage<MyIncomeDetailListItemBean, CommonExtDataBean>>>> getMyIncomeDetailList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * The withdrawal request is a JSON body from WithdrawRequestBody, and the payload is untyped.
     */
    @POST("pri/income/cashout")
    LiveData<ApiResponse<BaseRestData<Object>>> withdraw(@Body WithdrawRequestBody withdrawRequestBody);

    /**
     * The path sits under the growth group, but items are IntegralDetailItemBean, paged with
     * pageNo and pageSize.
     */
    @GET("pri/growth/integration/detail")
    LiveData<ApiResponse<BaseRestData<CommonPage<IntegralDetailItemBean, CommonExtDataBean>>>> getIntegralList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
}
