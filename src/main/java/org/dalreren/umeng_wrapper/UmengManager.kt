package org.dalreren.umeng_wrapper

import android.app.Activity
import android.app.Application
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Set-up of the UMeng share/sign-in service and WeChat sign-in.
 */
object UmengManager {
    /** Action code reported when WeChat sign-in is asked for before [init]. */
    private const val ACTION_NOT_INIT = -1

    /**
     * Volatile, so a flag set by init() on one thread is seen by sign-in calls on another.
     */
    @Volatile
    private var initialized = false

    /**
     * Must be called once (from the Application) before sign-in.
     */
    fun init(application: Application) {
        UMShareAPI.get(application)
        initialized = true
    }

    /**
     * Signs in with WeChat and reports the user's profile map (city, gender, iconurl, name,
     * openid) to [listener].
     */
    fun getWeixinPlatformInfo(activity: Activity, listener: UMAuthListener) {
        if (!initialized) {
            // Reported synchronously through onError, with ACTION_NOT_INIT as the action; the
            // sign-in service is not called.
            listener.onError(SHARE_MEDIA.WEIXIN, ACTION_NOT_INIT, IllegalStateException("UmengManager is not initialised"))
            return
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener)
    }
}
