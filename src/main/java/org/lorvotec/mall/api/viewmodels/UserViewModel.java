/*
 * A view model for the member API that holds one IUserService proxy and exposes each endpoint as a
 * method returning the LiveData from that proxy. Each method either forwards its arguments or
 * first shapes them: it wraps values into request-body beans, builds a multipart upload part,
 * clamps page numbers or maps flags and sentinel values to the strings the service expects. The
 * only shared state is the service field, which the constructor fills, so no call order is needed
 * between methods. List calls take their page size from KeyFlag.PAGE_SIZE rather than from the
 * caller.
 */
package org.lorvotec.mall.api.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.ArrayList;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
import org.lorvotec.mall.api.bean.MyMemberInviteDto;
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
import org.lorvotec.mall.api.network.RestServiceFactory;
import org.lorvotec.mall.api.service.IUserService;
import org.lorvotec.mall.para.KeyFlag;
import org.lorvotec.mall.util.FileUtils;

import retrofit2.http.Body;
import retrofit2.http.GET;

public class UserViewModel extends ViewModel {
    /**
     * Every public method delegates to this proxy; it is assigned only in the constructor, so all
     * calls from one view model instance go through the same service object.
     */
    private IUserService userService;

    public UserViewModel() {
        // The base URL is fixed here, so every endpoint that IUserService declares is reached
        // relative to this member-api root.
        userService = RestServiceFactory.getService("https://api.mall.example/api/member-api/", IUserService.class);
    }

    /**
     * Only the phone is set on the body; any other SmsLoginBody fields stay at their defaults.
     */
    public LiveData<ApiResponse<BaseRestData<Object>>> sendSms(String phone) {
        SmsLoginBody smsLoginBody = new SmsLoginBody();
        smsLoginBody.setPhone(phone);
        return userService.sendSms(smsLoginBody);
    }

    public LiveData<ApiResponse<BaseRestData<WxLoginResult>>> loginBySms(@Body WxLoginRequestBody wxLoginRequestBody) {
        return userService.loginBySms(wxLoginRequestBody);
    }

    public LiveData<ApiResponse<BaseRestData<ArrayList<AddressBean>>>> getAddressList() {
        return userService.getAddressList();
    }

    /**
     * The address is sent as the map from toMap() rather than as the bean itself; a null
     * addressBean throws NullPointerException here, before any request is made.
     */
    public LiveData<ApiResponse<BaseRestData<Object>>> updateAddress(AddressBean addressBean) {
        return userService.updateAddress(addressBean.toMap());
    }


    public LiveData<ApiResponse<BaseRestData<UserInfo>>> getUserInfo() {
        return userService.getUserInfo();
    }

    /**
     * The part is always labelled image/jpeg whatever the file's real type, and its form field
     * name is "file". The file is not opened here: OkHttp reads it only when the body is written,
     * so a bad path does not fail inside this method.
     */
    public LiveData<ApiResponse<BaseRestData<UploadImageResult>>> uploadImage(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.Companion.create(file, MediaType.Companion.parse("image/jpeg"));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", FileUtils.getFileName(filePath), requestFile);
        return userService.uploadImage(body);
    }

    public LiveData<ApiResponse<BaseRestData<UserInfo>>> updateUserInfo(UserInfo userInfo) {
        return userService.updateUserInfo(userInfo);
    }

    public LiveData<ApiResponse<BaseRestData<CertificationInfo>>> getCertificationInfo() {
        return userService.getCertificationInfo();
    }

    public LiveData<ApiResponse<BaseRestData<CertificationInfo>>> postCertificationInfo(CertificationInfo certificationInfo) {
        return userService.postCertificationInfo(certificationInfo);
    }

    public LiveData<ApiResponse<BaseRestData<WxLoginResult>>> loginByWx(WxLoginRequestBody wxLoginRequestBody) {
        return userService.loginByWx(wxLoginRequestBody);
    }

    /**
     * Unlike the Shanxinzhi, integral and comment lists, this page number is passed through
     * unclamped, so 0 or a negative value reaches the service as is.
     */
    public LiveData<ApiResponse<BaseRestData<MemberInviteFriendDto>>> getInviteFriendList(int page) {
        return userService.getInviteFriendList(page, KeyFlag.PAGE_SIZE);
    }


    public LiveData<ApiResponse<BaseRestData<MemberInviteRewardDto>>> getInviteReward() {
        return userService.getInviteReward();
    }

    public LiveData<ApiResponse<BaseRestData<MyMemberInviteDto>>> getMyInviteMember() {
        return userService.getMyInviteMember();
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> withdraw(WithdrawRequestBody withdrawRequestBody) {
        return userService.withdraw(withdrawRequestBody);
    }


    /**
     * The four strings are forwarded in the same order with no checks here, so any comparison
     * between the new password and its repeat is left to the caller or the server.
     */
    public LiveData<ApiResponse<BaseRestData<Object>>> setGrowthPassword(String growthPassword, String oldPassword, String secondGrowthPassword, String type) {
        return userService.setGrowthPassword(growthPassword, oldPassword, secondGrowthPassword, type);
    }

    public LiveData<ApiResponse<BaseRestData<CommonPage<ShanxinzhiDetailItemBean, CommonExtDataBean>>>> getShanxinzhiList(int page) {
        // Page numbers below 1 are raised to 1: page 0 or -3 requests page 1, while page 2 stays
        // 2. The integral and comment list methods below clamp the same way.
        return userService.getShanxinzhiList(Math.max(1, page), KeyFlag.PAGE_SIZE);
    }

    public LiveData<ApiResponse<BaseRestData<CommonPage<IntegralDetailItemBean, CommonExtDataBean>>>> getIntegralList(int page) {

        return userService.getIntegralList(Math.max(1, page), KeyFlag.PAGE_SIZE);
    }

    public LiveData<ApiResponse<BaseRestData<GrowthRecordBean>>> getGrowthRecord() {
        return userService.getGrowthRecord();
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> checkGrowthPhone(String memberPhoneNo) {
        return userService.checkGrowthPhone(memberPhoneNo);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> giveGrowth(MemberGrowthGiveDto growthGiveDto) {
        return userService.giveGrowth(growthGiveDto);
    }

    public LiveData<ApiResponse<BaseRestData<DreamCityResponse>>> getDreamCityList(int cityType,
                                                                                   boolean like,
                                                                                   int page,
                                                                                   @Nullable String searchSubject
    ) {

        // Convenience overload that requests the list with hotSort and expressSort both 0.
        return getDreamCityList(cityType, like, page, searchSubject, 0, 0, 0);
    }

    /**
     * Builds the query for the dream city list. cityType == Integer.MIN_VALUE means "no city
     * filter" and is sent as an empty isPublic string; cityType == 4 switches to the caller's own
     * dreams (typeSelf "1") and drops both isPublic and the like filter by sending them as null.
     * The dreamStatus argument is accepted but the request always sends 0 in its place.
     */
    public LiveData<ApiResponse<BaseRestData<DreamCityResponse>>> getDreamCityList(int cityType,
                                                                                   boolean like,
                                                                                   int page,
                                                                                   @Nullable String searchSubject,
                                                                                   int hotSort,
                                                                                   int expressSort,
                                                                                   int dreamStatus
    ) {

        // The like flag starts as an empty string, so like == false sends "" and like == true
        // sends "1"; the cityType 4 branch below replaces either value with null.
        String likeS = "";
        // Worked cases: cityType 2 with like true gives isPublic "2", likeS "1", typeSelf "0";
        // cityType 4 with like true gives isPublic null, likeS null, typeSelf "1";
        // Integer.MIN_VALUE with like false gives isPublic "", likeS "", typeSelf "0".
        String cityTypeStr = cityType + "";
        if (cityType == Integer.MIN_VALUE) {
            cityTypeStr = "";
        }
        if (like) {
            likeS = "1";
        }
        String typeSelf = null;
        String isPublic = null;
        if (cityType == 4) {
            typeSelf = "1";
            likeS = null;
        } else {
            isPublic = cityTypeStr;
            typeSelf = "0";
        }

        // The argument order must match the service signature: isPublic, like, typeSelf, page,
        // page size, search text, then the sort flags. The page is not clamped here, so the caller
        // must pass a valid page.
        return userService.getDreamCityList(isPublic, likeS, typeSelf, page, KeyFlag.PAGE_SIZE, searchSubject, hotSort, expressSort, 0);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> createDream(MemCreateDreamRequestBody memCreateDreamRequestBody) {
        return userService.createDream(memCreateDreamRequestBody);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> supportDream(MemSupportDreamRequestBody memSupportDreamRequestBody) {
        return userService.supportDream(memSupportDreamRequestBody);
    }

    public LiveData<ApiResponse<BaseRestData<DreamDetailBean>>> getDreamDetail(long dreamId) {
        return userService.getDreamDetail(dreamId);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> likeDream(long dreamId, boolean isLike) {
        DreamLikeRequestBody dreamLikeRequestBody = new DreamLikeRequestBody();
        dreamLikeRequestBody.setDreamCityId(dreamId);
        // The like state is encoded as 1 for like and 2 for unlike, never 0.
        dreamLikeRequestBody.setLike(isLike ? 1 : 2);
        return userService.likeDream(dreamLikeRequestBody);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> likeComment(long commentId) {
        return userService.commentLike(commentId);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> shareCountIncrease(long dreamId) {
        return userService.shareCountIncrease(dreamId);
    }

    public LiveData<ApiResponse<BaseRestData<CommonPage<DreamCommentItemBean, CommonExtDataBean>>>> getDreamCommentList(long dreamId, int page) {
        return userService.getDreamCommentList(dreamId, Math.max(1, page), KeyFlag.PAGE_SIZE);
    }

    public LiveData<ApiResponse<BaseRestData<CommonPage<DreamCommentItemBean, CommonExtDataBean>>>> getDreamCommentListTwo(long dreamId, long commentId, int page) {
        return userService.getDreamCommentListTwo(dreamId, commentId, Math.max(1, page), KeyFlag.PAGE_SIZE);
    }

    public LiveData<ApiResponse<BaseRestData<Object>>> sendDreamComment(String message, long dreamId, long replyCommentId) {
        // A replyCommentId of 0 marks a top-level comment on the dream. Any other value, including
        // a negative one, is sent as a reply with that id as toCommentId. Both cases call the
        // service method of the same name, each with its own body type.
        if (replyCommentId == 0) {
            DreamCommentReplayBody dreamCommentReplayBody = new DreamCommentReplayBody();
            dreamCommentReplayBody.setContent(message);
            dreamCommentReplayBody.setDreamCityId(dreamId);
            return userService.sendDreamComment(dreamCommentReplayBody);
        } else {
            DreamCommentReplayCommentBody dreamCommentReplayCommentBody = new DreamCommentReplayCommentBody();
            dreamCommentReplayCommentBody.setContent(message);
            dreamCommentReplayCommentBody.setDreamCityId(dreamId);
            dreamCommentReplayCommentBody.setToCommentId(replyCommentId);

            return userService.sendDreamComment(dreamCommentReplayCommentBody);
        }

    }


    public LiveData<ApiResponse<BaseRestData<Object>>> abortDream(long dreamId) {
        return userService.abortDream(dreamId);
    }


    public LiveData<ApiResponse<BaseRestData<Object>>> reportDream(int dreamId, String reason) {
        // The dream id is sent twice, as the first service argument and inside the report body,
        // together with the reason text.
        ReportCommentRequestBody body = new ReportCommentRequestBody();
        body.setDreamId(dreamId);
        body.setContent(reason);
        return userService.reportDream(dreamId, body);
    }

    public LiveData<ApiResponse<BaseRestData<ShopDetailInfoBean>>> getShopInfo(long shopId) {
        return userService.getShopInfo(shopId);
    }


    public LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> getRewardMsg() {
        return userService.getRewardMsg();
    }

    @GET("pri/member/message/tip")
    public LiveData<ApiResponse<BaseRestData<UnreadMessageBean>>> getUnreadMsgCount() {
        return userService.getUnreadMsgCount();
    }


    /**
     * This page number is forwarded without the Math.max(1, page) clamp used by the other list
     * methods.
     */
    public LiveData<ApiResponse<BaseRestData<CommonPage<OfficeMsgBean, CommonExtDataBean>>>> getOfficeMsgList(int page) {
        return userService.getOfficeMsgList(page, KeyFlag.PAGE_SIZE);
    }

    /**
     * This page number is forwarded unclamped, so callers must start from a valid page.
     */
    public LiveData<ApiResponse<BaseRestData<CommonPage<MyDesignListItemBean, CommonExtDataBean>>>> getMyDesignList(int page) {
        return userService.getMyDesignList(page, KeyFlag.PAGE_SIZE);
    }


    public LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> createDesign(CreateDesignRequestBody createDesignRequestBody) {
        return userService.createDesign(createDesignRequestBody);
    }

    public LiveData<ApiResponse<BaseRestData<DesignDetailInfoBean>>> getDesignDetail(long designId) {
        return userService.getDesignDetail(designId);
    }

    public LiveData<ApiResponse<BaseRestData<DesignerInfoBean>>> getDesignerInfo(long userId, long designId) {
        // Both ids travel to the service as strings so that a missing id can be sent as an empty
        // string instead of a number.
        String designIdS = designId + "";
        String userIdS = userId + "";

        // The long ids are compared with Integer.MIN_VALUE after widening, so only the exact value
        // -2147483648 means "omit". For example, userId 15 with designId Integer.MIN_VALUE sends
        // ("15", ""), while Long.MIN_VALUE would still be sent as its digits.
        if (designId == Integer.MIN_VALUE) {
            designIdS = "";
        }
        if (userId == Integer.MIN_VALUE) {
            userIdS = "";
        }
        return userService.getDesignerInfo(userIdS, designIdS);
    }


    public LiveData<ApiResponse<BaseRestData<DesignerWorkIncomeBean>>> getWorkIncome(long workId) {
        return userService.getWorkIncome(workId);
    }

    public LiveData<ApiResponse<BaseRestData<CommonPage<DesignerRankBean, CommonExtDataBean>>>> getDesignerRank(int page) {
        // The rank page is forwarded unclamped, with the shared KeyFlag.PAGE_SIZE.
        return userService.getDesignerRank(page, KeyFlag.PAGE_SIZE);
    }

    public LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> getDept(String schoolId) {
        // getDept and getSchool both wrap their single string in CommonNameStrBody; here the value
        // is the school id, not a name.
        return userService.getDept(new CommonNameStrBody(schoolId));
    }

    public LiveData<ApiResponse<BaseRestData<ArrayList<String>>>> getSchool(String schoolName) {
        return userService.getSchool(new CommonNameStrBody(schoolName));
    }

    public LiveData<ApiResponse<BaseRestData<UpdateVersionResponse>>> getUpdateVersionInfo() {
        return userService.getUpdateVersionInfo();
    }

    public LiveData<ApiResponse<BaseRestData<IsSetPwdResponse>>> isSetPw() {
        return userService.isSetPw();
    }

    public LiveData<ApiResponse<BaseRestData<CouponListBean>>> getCouponList(int useStatus, int page) {
        // The service takes the page size before the page number here, the reverse of the other
        // list calls, so the two arguments must not be swapped.
        return userService.getCouponList(useStatus, KeyFlag.PAGE_SIZE, page);
    }

    public LiveData<ApiResponse<BaseRestData<String>>> applyForPartner(ApplyForPartnerRequestBody applyForPartnerRequestBody) {
        // The partner application result comes back as a plain String payload rather than a bean.
        return userService.applyForPartner(applyForPartnerRequestBody);
    }


}
