// Stand-in for UMeng share (com.umeng.socialize) written for this project: only the members this app calls. Nothing leaves the device; a share with a platform and some content reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

/**
 * Builds one share (text and/or media to a platform) and sends it with {@link #share()}.
 */
public class ShareAction {
    private static final String TAG = "ShareAction";

    private final Activity activity;
    private String text;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Reports onStart and then the outcome to the listener on the main thread: an error when no
     * platform or nothing to share was given, otherwise success.
     */
    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        final Throwable error;
        if (target == null) {
            error = new IllegalArgumentException("错误码：-1 错误信息：未设置分享平台");
        } else if (media == null && TextUtils.isEmpty(text)) {
            error = new IllegalArgumentException("错误码：-1 错误信息：分享内容为空");
        } else {
            error = null;
            Log.d(TAG, "share to " + target + " from " + activity.getClass().getSimpleName()
                    + ": text=" + text + ", media=" + media);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onStart(target);
            if (error == null) {
                // Success is reported without sending anything. onCancel is never called here,
                // while UMeng calls it when the user backs out of the platform app.
                callback.onResult(target);
            } else {
                callback.onError(target, error);
            }
        });
    }
}
