// Stand-in for UMeng share (com.umeng.socialize) written for this project: only the members this app calls. WeChat sign-in answers with a fixed test profile; its openid is the system property "wechat.openid" when set, else "test-wechat-openid".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in with a third-party platform.
 */
public class UMShareAPI {
    /** Action code reported to {@link UMAuthListener} for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;
    /** openid of the test WeChat user when the "wechat.openid" system property is not set. */
    private static final String DEFAULT_OPENID = "test-wechat-openid";

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * Signs in on platform and reports the user's profile (city, gender, iconurl, name, openid)
     * to listener on the main thread; only WeChat is offered.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (platform != SHARE_MEDIA.WEIXIN) {
                listener.onError(platform, ACTION_GET_PROFILE,
                        new UnsupportedOperationException("sign-in not offered for " + platform));
                return;
            }
            Map<String, String> profile = new HashMap<>();
            String openid = System.getProperty("wechat.openid");
            profile.put("openid", openid == null || openid.isEmpty() ? DEFAULT_OPENID : openid);
            profile.put("name", "微信测试用户");
            profile.put("gender", "男");
            profile.put("city", "深圳");
            profile.put("iconurl", "");
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        });
    }
}
