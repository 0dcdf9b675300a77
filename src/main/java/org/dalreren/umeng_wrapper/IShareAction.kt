/*
 * Wraps the Umeng share SDK behind one interface: shareSth picks a share routine from
 * ShareInfo.shareType, and each routine checks its required fields, builds a ShareAction for the
 * mapped Umeng platform and calls share(). Outcomes come back through a UMShareListener made by
 * getWrapperListener, which maps the Umeng platform back to a SharePlatform before calling the
 * caller's ShareListener. Routines that reject input call onError straight away with haveToast
 * false and never reach the SDK.
 */
package org.dalreren.umeng_wrapper

import android.app.Activity
import android.util.Log
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

/**
 * 分享接口对象定义
 */
interface IShareAction {
    companion object {
        /**
         * Log tag used only by the wrapped listener's onError when it logs a parsed error code and
         * message.
         */
        private const val TAG = "SharePlatform"
    }

    /**
     * The routines read different fields: shareImage and shareWxMinApp take `link` as the image
     * address and the mini-program page, and only shareImage reads thumbDrawableId.
     */
    data class ShareInfo(
            var shareType: ShareType,                   // 分享类型
            var platform: SharePlatform,                // 目标分享平台
            var userName: String? = "",                 // 小程序原始id
            var path: String? = "/",                         // 小程序链接参数
            var link: String? = "",                     // 分享链接
            var msgTitle: String? = "",                 // 分享文字
            var description: String? = "",              // 分享卡片描述
            var thumbUrl: String? = null,               // 缩略图地址
            var thumbDrawableId: Int = 0,               // 分享图片自带drawable资源
            /**
             * 多张分享图的地址
             */
            var multiImageUrls: List<String>? = null)

    enum class ShareType {
        LINK, TEXT, IMAGE, MINIAPP
    }

    /**
     * 分享回调
     * platform: 配置到sdk的本地分享平台
     */
    interface ShareListener {
        /**
         * 开始分享 或 开始弹窗分享选择列表
         */
        fun onStart(platform: SharePlatform?) {}

        /**
         * Every callback has an empty default body, so an implementation only overrides the events
         * it needs.
         */
        fun onSuccess(platform: SharePlatform?) {}
        fun onCancel(platform: SharePlatform?) {}

        // haveToast: 错误情况下 是否需要弹出默认Toast
        fun onError(haveToast: Boolean, platform: SharePlatform?, t: Throwable?) {}
    }

    /**
     * 转换为友盟的分享平台
     */
    private fun getTargetSharePlatform(sharePlatform: SharePlatform): SHARE_MEDIA {
        // No else branch is used, so adding a SharePlatform case that is not listed here stops
        // compiling rather than failing at run time.
        return when (sharePlatform) {
            SharePlatformWeixin -> SHARE_MEDIA.WEIXIN
            SharePlatformWeixinCircle -> SHARE_MEDIA.WEIXIN_CIRCLE
        }
    }

    /**
     * Any Umeng platform other than WEIXIN or WEIXIN_CIRCLE, or null, reaches the caller's
     * callback as a null platform.
     */
    private fun getLocalSharePlatform(thirdPlatform: SHARE_MEDIA?): SharePlatform? {
        return when (thirdPlatform) {
            SHARE_MEDIA.WEIXIN -> SharePlatformWeixin
            SHARE_MEDIA.WEIXIN_CIRCLE -> SharePlatformWeixinCircle
            else -> null
        }
    }


    /**
     * 将[callback]包装成[UMShareListener]
     */
    private fun getWrapperListener(callback: ShareListener?): UMShareListener {
        // A new adapter is made for each share call and holds the caller's callback, which may be
        // null, so every forward is null-safe.
        return object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA?) {
                callback?.onSuccess(getLocalSharePlatform(platform))
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                callback?.onCancel(getLocalSharePlatform(platform))
            }

            override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                // haveToast is true only when the SDK message splits into a code and a message
                // part; a null, blank or unsplittable message gives false.
                var toast = true
                val msg = t?.message
                if (msg.isNullOrBlank()) {
                    toast = false
                } else {
                    val msgList = msg.split("错误信息：")
                    // 解析错误码和错误提示信息,并在log中输出
                    if (msgList.size >= 2) {
                        val message = msgList[1].trim()
                        // Example: "错误码：2008 错误信息：xxx" splits into "错误码：2008 " and " xxx", which
                        // gives errCode "2008" and message "xxx" after trimming.
                        val errCode = msgList[0].replace("错误码：", "")
                        Log.d(TAG, "分享发生错误,${errCode.trim()}  $message")
                    } else {
                        toast = false
                    }
                }
                val sharePlatform = getLocalSharePlatform(platform)
                callback?.onError(toast, sharePlatform, t)
            }

            override fun onStart(platform: SHARE_MEDIA?) {
                callback?.onStart(getLocalSharePlatform(platform))
            }

        }
    }

    /**
     * 发起分享
     * [act] 上下文
     * [shareInfo] 分享的部分信息
     * [callback] 发起分享结果回调,主要通过此获知 分享结果
     */
    fun shareSth(act: Activity, shareInfo: ShareInfo, callback: ShareListener? = null) {
        // Each ShareType value goes to its own routine, and each routine does its own input
        // checks.
        when (shareInfo.shareType) {
            ShareType.TEXT -> shareText(act, shareInfo, callback)
            ShareType.IMAGE -> shareImage(act, shareInfo, callback)
            ShareType.LINK -> shareLink(act, shareInfo, callback)
            ShareType.MINIAPP -> shareWxMinApp(act, shareInfo, callback)
            else -> callback?.onError(
                    false, shareInfo.platform, IllegalArgumentException("暂不支持本分享类型(${shareInfo.shareType})"))

        }
    }

    /**
     * 分享文字
     */
    fun shareText(act: Activity, shareInfo: ShareInfo, callback: ShareListener? = null) {
        // Only msgTitle is sent; a null or empty title is passed through to the SDK unchanged.
        ShareAction(act)
                .withText(shareInfo.msgTitle)
                .setPlatform(getTargetSharePlatform(shareInfo.platform))
                .setCallback(getWrapperListener(callback))
                .share()
    }

    /**
     * 分享网页
     */
    fun shareLink(act: Activity, shareInfo: ShareInfo, callback: ShareListener? = null) {
        // 链接为空 直接返回
        if (shareInfo.link.isNullOrBlank()) {
            // The error is reported with no toast, and no ShareAction is created.
            callback?.onError(false, shareInfo.platform, IllegalArgumentException("分享链接为空"))
            return
        }

        val action = ShareAction(act)
                .setPlatform(getTargetSharePlatform(shareInfo.platform))
                .setCallback(getWrapperListener(callback))

        val umWeb = UMWeb(shareInfo.link)
        if (!shareInfo.msgTitle.isNullOrBlank()) {
            // Title, thumbnail and description are each set only when non-blank, so blank fields
            // leave the UMWeb defaults in place.
            umWeb.title = shareInfo.msgTitle!!
        }

        if (!shareInfo.thumbUrl.isNullOrBlank()) {
            umWeb.setThumb(UMImage(act, shareInfo.thumbUrl!!))
        }

        if (!shareInfo.description.isNullOrBlank()) {
            umWeb.description = shareInfo.description!!
        }
        action.withMedia(umWeb).share()
    }

    /**
     * 分享图片
     */
    fun shareImage(act: Activity, shareInfo: ShareInfo, callback: ShareListener? = null) {
        // 图片地址为空
        if (shareInfo.link.isNullOrBlank()) {
            callback?.onError(
                    false, shareInfo.platform, IllegalArgumentException("分享的图片地址不存在"))
            return
        }

        // The shared image is loaded from `link`, not from thumbUrl.
        val image = UMImage(act, shareInfo.link)
        // 设置 友盟分享缩略图
        val thumbImage = when {
            // Thumbnail order: a non-zero drawable id wins, then thumbUrl, and if thumbUrl is
            // blank the shared image itself at `link` is used.
            shareInfo.thumbDrawableId != 0 -> UMImage(act, shareInfo.thumbDrawableId)
            shareInfo.thumbUrl.isNullOrBlank() -> UMImage(act, shareInfo.link)
            else -> UMImage(act, shareInfo.thumbUrl)
        }
        image.setThumb(thumbImage)
        ShareAction(act)
                .withText(shareInfo.msgTitle)
                .withMedia(image)
                .setPlatform(getTargetSharePlatform(shareInfo.platform))
                .setCallback(getWrapperListener(callback))
                .share()
    }

    /**
     * 分享微信小程序
     */
    fun shareWxMinApp(act: Activity, shareInfo: ShareInfo, callback: ShareListener? = null) {
        // shareType is checked again because this method is public and can be called directly with
        // a ShareInfo of another type.
        if (shareInfo.shareType != ShareType.MINIAPP || shareInfo.userName.isNullOrBlank() || shareInfo.link.isNullOrBlank()) {
            callback?.onError(
                    false, shareInfo.platform, IllegalArgumentException("分享类型或小程序原始Id或链接为空"))
            return
        }

        // `link` becomes the UMMin's web page link, while `path` and `userName` select the page
        // and the mini-program.
        val umMin = UMMin(shareInfo.link)
        umMin.thumb = UMImage(act, shareInfo.thumbUrl)
        umMin.title = shareInfo.msgTitle
        umMin.description = shareInfo.description
        umMin.path = shareInfo.path
        umMin.userName = shareInfo.userName
        ShareAction(act)
                .setPlatform(getTargetSharePlatform(shareInfo.platform))
                .setCallback(getWrapperListener(callback))
                .withMedia(umMin)
                .share()
    }
}
