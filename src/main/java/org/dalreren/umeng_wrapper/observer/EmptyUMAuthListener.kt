package org.dalreren.umeng_wrapper.observer

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * [UMAuthListener] that does nothing, so callers override only the callbacks they need.
 */
open class EmptyUMAuthListener : UMAuthListener {
    /**
     * Nullable parameters accept whatever the Java SDK passes; every callback is a no-op.
     */
    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
    }
}
