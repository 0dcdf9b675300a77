/*
 * Keeps process-wide session state in one lazily created singleton. Four SpLiveData string
 * holders, keyed by KeyFlag constants, parse their JSON into plain fields or into userInfoLiveData
 * when their update callback fires. The token holder also drives the profile: an empty token
 * clears it and the default address, and a non-empty one fetches the profile when none is loaded.
 * Fixed tables map member and designer levels to icon resources and policy names to document
 * addresses. The guess-you-like list, reward messages and unread count are fetched on demand
 * through RestServiceFactory services and cached in LiveData that callers observe.
 */
package org.lorvotec.mall.para;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CertificationInfo;
import org.lorvotec.mall.api.bean.UnreadMessageBean;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.bean.WxLoginResult;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.network.RestServiceFactory;
import org.lorvotec.mall.api.service.IProductService;
import org.lorvotec.mall.api.service.IUserService;
import org.lorvotec.mall.bean.SpLiveData;
import org.lorvotec.mall.util.StringUtil;

//可以把一些持久的全局变量放在这里
public class GlobalPara {
    /**
     * Set from successLiveData's JSON each time its callback runs; null until then.
     */
    public WxLoginResult defaultLogin;
    /**
     * Rewritten by defaultAddressLiveData's callback, including when an empty token resets that
     * holder to "".
     */
    public AddressBean defaultAddress;
    /**
     * Member level to mipmap id; level 0 maps to 0, which is not a valid resource id, and any
     * level outside 0 to 5 gets null from get.
     */
    public final Map<Integer, Integer> memberLevelIconMap = new HashMap<>();
    /**
     * Holds only 0 to 0, so every other designer level looks up to null.
     */
    public final Map<Integer, Integer> designerLevelIconMap = new HashMap<>();
    public final Map<String, String> policyNameUrlMap = new HashMap<>();
    /**
     * Plain copy of tokenLiveData's latest value, written in its callback; starts empty.
     */
    public String token = "";

    //Rest用户信息
    private MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    //认证信息
    public MutableLiveData<CertificationInfo> certificationInfoMutableLiveData=new MutableLiveData<>();

    /**
     * On each token update, stores the token and then brings the profile in line with it.
     */
    SpLiveData<String> tokenLiveData = new SpLiveData<>(KeyFlag.KEY_SP_HEADER_TOKEN, "",
            new SpLiveData.OnValueUpdateListener<String>() {
                @Override
                public void onUpdate(String newToken) {
                    token = newToken;
                    UserInfo userInfo = userInfoLiveData.getValue();
                    // An empty token clears the in-memory profile and the stored default address.
                    if (TextUtils.isEmpty(newToken)) {
                        userInfoLiveData.postValue(null);
                        // Fields initialize in declaration order and defaultAddressLiveData comes
                        // later, so if this callback runs while the instance is still being built,
                        // that field is still null.
                        if (defaultAddressLiveData != null) {
                            defaultAddressLiveData.postValue("");
                        }
                    } else {
                        // Fetches only when no profile is loaded or its nickname is empty, so a
                        // complete profile is not refetched on every token update.
                        if (userInfo == null || TextUtils.isEmpty(userInfo.getNickname())) {
                            IUserService iUserService = RestServiceFactory.getService(RestServerUrl.userApi, IUserService.class);
                            if (iUserService != null) {
                                // The observer is not tied to a lifecycle; it posts the profile
                                // only on business success with non-null data, so a failed call
                                // leaves the current value unchanged.
                                iUserService.getUserInfo().observeForever(
                                        userInfoApiResponse -> {
                                            UserInfo userInfoApiResponseBizData = userInfoApiResponse.getBizData();
                                            if (userInfoApiResponse.isBizSuccessful() && userInfoApiResponseBizData != null) {
                                                userInfoLiveData.postValue(userInfoApiResponseBizData);
                                            }
                                        }
                                );
                            }
                        }
                    }
                }
            });
    SpLiveData<String> defaultAddressLiveData = new SpLiveData<>(KeyFlag.KEY_SP_DEFAULT_ADDRESS, "",
            new SpLiveData.OnValueUpdateListener<String>() {
                @Override
                public void onUpdate(String json) {
                    defaultAddress = StringUtil.parseJson(json, AddressBean.class);
                }
            });

    SpLiveData<String> successLiveData = new SpLiveData<>(KeyFlag.KEY_LOGIN_SUCCEED, "",
            new SpLiveData.OnValueUpdateListener<String>() {
                @Override
                public void onUpdate(String json) {
                    defaultLogin = StringUtil.parseJson(json, WxLoginResult.class);
                }
            });
    /**
     * Pushes each stored profile JSON into userInfoLiveData; updateUserInfo writes to both holders
     * so they stay in step.
     */
    SpLiveData<String> userInfoSpLiveData = new SpLiveData<>(KeyFlag.KEY_SP_USER_INFO, "",
            new SpLiveData.OnValueUpdateListener<String>() {
                @Override
                public void onUpdate(String json) {
                    UserInfo userInfo = StringUtil.parseJson(json, UserInfo.class);
                    userInfoLiveData.postValue(userInfo);
                }
            });

    /**
     * The holder class initializes on the first getInstance call, and the JVM runs that
     * initialization once, so there is a single instance without locking.
     */
    private static class GlobalParaHolder {
        private static GlobalPara instance = new GlobalPara();
    }

    /**
     * Runs after every field initializer above, so the SpLiveData holders already exist before the
     * tables are filled.
     */
    private GlobalPara() {
        initMemberLevelMap();
        initDesignerLevelMap();
        initPolicyMap();
    }

    private void initDesignerLevelMap() {
        designerLevelIconMap.put(0, 0);
    }

    private void initMemberLevelMap() {
        memberLevelIconMap.put(0, 0);
        memberLevelIconMap.put(1, R.mipmap.icon_member_level1);
        memberLevelIconMap.put(2, R.mipmap.icon_member_level1);
        memberLevelIconMap.put(3, R.mipmap.icon_member_level3);
        memberLevelIconMap.put(4, R.mipmap.icon_member_level4);
        memberLevelIconMap.put(5, R.mipmap.icon_member_level5);
    }

    public static GlobalPara getInstance() {
        return GlobalParaHolder.instance;
    }

    private void initPolicyMap() {
        policyNameUrlMap.put("个人创意独家授权书",
                "http://docs.mall.example/html/protocol/grcydjsqs.html");
        policyNameUrlMap.put("个人创意原创声明",
                "http://docs.mall.example/html/protocol/grcyycsm.html");
        policyNameUrlMap.put("设计师合作协议",
                "http://docs.mall.example/html/protocol/sjshzxy.html");
        policyNameUrlMap.put("设计师补充协议--包销协议",
                "http://docs.mall.example/html/protocol/sjsbcxybxxy.html");
        policyNameUrlMap.put("创意DIY产品众筹规则",
                "http://docs.mall.example/html/protocol/diyzcgz.html");
        policyNameUrlMap.put("创意DIY单品收益规则",
                "http://docs.mall.example/html/protocol/dpsygz.html");
        policyNameUrlMap.put("梦想之城规则",
                "http://docs.mall.example/html/protocol/mxzcgz.html");
        policyNameUrlMap.put("七天无理由退货服务规则",
                "http://docs.mall.example/html/protocol/qtwlythfwgz.html");
        policyNameUrlMap.put("七天无理由退货条件说明",
                "http://docs.mall.example/html/protocol/qtwlythtjsm.html");
        policyNameUrlMap.put("软件使用许可协议",
                "http://docs.mall.example/html/protocol/rjxksyxy.html");
        policyNameUrlMap.put("善心值说明",
                "http://docs.mall.example/html/protocol/sxzsm.html");
        policyNameUrlMap.put("善心之赠送规则",
                "http://docs.mall.example/html/protocol/sxzzsgz.html");
        policyNameUrlMap.put("收益说明",
                "http://docs.mall.example/html/protocol/sysm.html");
        policyNameUrlMap.put("推荐规则",
                "http://docs.mall.example/html/protocol/tjgz.html");
        policyNameUrlMap.put("消费者保障金规则",
                "http://docs.mall.example/html/protocol/xfbzjgz.html");
        policyNameUrlMap.put(" 自营商品板块协议",
                "http://docs.mall.example/html/protocol/zyspmbxy.html");
        policyNameUrlMap.put("正品保障服务协议",
                "http://docs.mall.example/html/protocol/zpbzfwxy.html");
        policyNameUrlMap.put(" 用户使用协议",
                "http://docs.mall.example/html/protocol/yhsyxy.html");
        policyNameUrlMap.put(" 会员商品板块协议",
                "http://docs.mall.example/html/protocol/yhspbkxy.html");
        policyNameUrlMap.put("用户注册协议",
                "http://docs.mall.example/html/protocol/yhzcxy.html");
        policyNameUrlMap.put(" 隐私保护声明",
                "http://docs.mall.example/html/protocol/ysbhxy.html");
        policyNameUrlMap.put("隐私权政策",
                "http://docs.mall.example/html/protocol/ysqzc.html");
        policyNameUrlMap.put("一指盟平台服务协议",
                "http://docs.mall.example/html/protocol/yzmptfwxy.html");
        policyNameUrlMap.put("个人创意发布规则",
                "http://docs.mall.example/html/protocol/grcyfbgz.html");
        // The setting mall.server points the file server's address at that server's files/ too.
        String server = System.getProperty("mall.server");
        // Read once when the instance is built. If the property is unset or empty, the default
        // files host is used; otherwise a value S gives S + "files/apk/zhengzhao.jpg", so S must
        // end with a slash.
        policyNameUrlMap.put("证照信息", (TextUtils.isEmpty(server) ? "http://files.mall.example/" : server + "files/")
                + "apk/zhengzhao.jpg");

        policyNameUrlMap.put("每日一找玩法介绍",
                "http://docs.mall.example/html/protocol/mryzwfgz.html");
        policyNameUrlMap.put("每日一找协议",
                "http://docs.mall.example/html/protocol/mryzxy.html");
    }

    public LiveData<UserInfo> getUserInfoLiveData() {
        return userInfoLiveData;
    }

    /**
     * postValue is asynchronous, so a getValue call made right after this may still return the
     * previous profile.
     */
    public void updateUserInfo(@NonNull UserInfo userInfo) {
        userInfoLiveData.postValue(userInfo);
        userInfoSpLiveData.postValue(StringUtil.toJson(userInfo));
    }

    //修改数据后调用updateUserInfo更新数据
    @NonNull
    public UserInfo getUserInfoCopy() {
        // Never returns null: with no profile loaded, a blank UserInfo is duplicated instead.
        UserInfo userInfo = userInfoLiveData.getValue();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo.duplicate();
    }

    public SpLiveData<String> getTokenLiveData() {
        return tokenLiveData;
    }

    public SpLiveData<String> getDefaultAddressLiveData() {
        return defaultAddressLiveData;
    }

    public SpLiveData<String> getLoginLiveData() {
        return successLiveData;
    }

    public SpLiveData<String> getUserInfoSpLiveData() {
        return userInfoSpLiveData;
    }

    //返回剩余毫秒数的倒计时，返回0时，表示倒计时已经结束
    public LiveData<Long> getCountDownLiveData(long millis, long interval) {
        // Each call builds a separate timer and starts it at once. The timer is not stored, so it
        // runs until it finishes, and postValue means only the latest pending tick reaches
        // observers.
        MutableLiveData<Long> liveData = new MutableLiveData<>();
        CountDownTimer countDownTimer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long remainMillis) {
                liveData.postValue(remainMillis);
            }

            @Override
            public void onFinish() {
                liveData.postValue(0L);
            }
        };
        countDownTimer.start();
        return liveData;
    }

    private MutableLiveData<ArrayList<YouLikeResponse>> youLikeListLiveData = new MutableLiveData<>();

    /**
     * Clears the in-flight flag on every response, but replaces the list only on business success.
     * LiveData delivers this callback on the main thread, which is why setValue can be used here.
     */
    private Observer<ApiResponse<BaseRestData<ArrayList<YouLikeResponse>>>> youLikeObserver = bizDataApiResponse -> {
        isRefreshingYouLike = false;
        if (bizDataApiResponse.isBizSuccessful()) {
            youLikeListLiveData.setValue(bizDataApiResponse.getBizData());
        }
    };
    private boolean isRefreshingYouLike = false;
    /**
     * Kept so that the next refresh can detach youLikeObserver from the previous response before
     * it attaches the observer again.
     */
    private LiveData<ApiResponse<BaseRestData<ArrayList<YouLikeResponse>>>> lastYouLikeResponseLiveData;

    /**
     * A null or empty cached list starts a fetch, but the LiveData is returned at once, and
     * observers get the list when it arrives.
     */
    public LiveData<ArrayList<YouLikeResponse>> getYouLikeList() {
        ArrayList<YouLikeResponse> youLikeList = youLikeListLiveData.getValue();
        if (youLikeList == null || youLikeList.isEmpty()) {
            refreshYouLikeList();
        }
        return youLikeListLiveData;
    }

    public void refreshYouLikeList() {
        // Returns while a request is in flight, so overlapping calls do not start duplicate
        // requests.
        if (isRefreshingYouLike) {
            return;
        }
        if (lastYouLikeResponseLiveData != null) {
            lastYouLikeResponseLiveData.removeObserver(youLikeObserver);
        }
        ArrayList<YouLikeResponse> youLikeList = youLikeListLiveData.getValue();
        // Fetches only while the cache is empty, so this call never replaces a list that is
        // already loaded.
        if (youLikeList == null || youLikeList.isEmpty()) {
            IProductService iProductService = RestServiceFactory.getService(RestServerUrl.productApi, IProductService.class);
            if (iProductService != null) {
                // The flag is set only once a service is obtained, so a null service does not
                // block later refreshes.
                isRefreshingYouLike = true;
                lastYouLikeResponseLiveData = iProductService.guessYouLike();
                lastYouLikeResponseLiveData.observeForever(youLikeObserver);
            }
        }
    }

    /**
     * Created on first use by either the getter or refreshRewardMsgList.
     */
    private MutableLiveData<ArrayList<String>> rewardMsgLiveData = null;
    /**
     * The refresh creates rewardMsgLiveData before it subscribes, so this callback always has a
     * target. A successful response with null data still sets null.
     */
    private Observer<ApiResponse<BaseRestData<ArrayList<String>>>> rewardMsgObserver = bizDataApiResponse -> {
        if (bizDataApiResponse.isBizSuccessful()) {
            ArrayList<String> rewardMsgList = bizDataApiResponse.getBizData();
            rewardMsgLiveData.setValue(rewardMsgList);
        }
    };

    /**
     * Only the first call triggers a fetch; later calls return the cached LiveData, and new data
     * arrives only through refreshRewardMsgList.
     */
    public LiveData<ArrayList<String>> getRewardMsgLiveData() {
        if (rewardMsgLiveData == null) {
            rewardMsgLiveData = new MutableLiveData<>();
            refreshRewardMsgList();
        }
        return rewardMsgLiveData;
    }

    public void refreshRewardMsgList() {
        if (rewardMsgLiveData == null) {
            rewardMsgLiveData = new MutableLiveData<>();
        }
        IUserService iUserService = RestServiceFactory.getService(RestServerUrl.userApi, IUserService.class);
        // Each call attaches the observer to a new response LiveData, with no guard against
        // requests already in flight.
        iUserService.getRewardMsg().observeForever(rewardMsgObserver);
    }

    private MutableLiveData<Integer> unreadMsgCountLiveData = null;
    private boolean isRefreshOfficeMsg = false;
    /**
     * A successful response with no bean posts 0, so observers see a count even when the server
     * sends no data; a failed response leaves the count unchanged.
     */
    private Observer<ApiResponse<BaseRestData<UnreadMessageBean>>> unreadMsgCountObserver = apiResponse -> {
        isRefreshOfficeMsg = false;
        if (apiResponse.isBizSuccessful()) {
            UnreadMessageBean unreadMessageBean = apiResponse.getBizData();
            int unreadMsgCount = 0;
            if (unreadMessageBean != null) {
                unreadMsgCount = unreadMessageBean.getUnreadQuantity();
            }
            unreadMsgCountLiveData.setValue(unreadMsgCount);
        }
    };

    public LiveData<Integer> getUnreadMsgCountLiveData() {
        if (unreadMsgCountLiveData == null) {
            unreadMsgCountLiveData = new MutableLiveData<>();
            refreshUnreadMsgCount();
        }
        return unreadMsgCountLiveData;
    }

    public void refreshUnreadMsgCount() {
        if (unreadMsgCountLiveData == null) {
            unreadMsgCountLiveData = new MutableLiveData<>();
        }
        // Blocks a second request until unreadMsgCountObserver clears the flag on the next
        // response.
        if (!isRefreshOfficeMsg) {
            isRefreshOfficeMsg = true;
            IUserService iUserService = RestServiceFactory.getService(RestServerUrl.userApi, IUserService.class);
            iUserService.getUnreadMsgCount().observeForever(unreadMsgCountObserver);
        }
    }
}
