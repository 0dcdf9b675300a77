package org.lorvotec.mall.util;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Looks up Glide's disk cache.
 */
public class ImageCacheUtils {

    /**
     * The file Glide 4.x keeps for the URL, downloading it first if it is not cached yet. Blocks,
     * so it must not run on the main thread.
     *
     * @return the cached file, or null when it cannot be had
     */
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            // submit().get() blocks until Glide has the file; any failure, including an
            // interrupted wait, ends in the catch below and gives null.
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            LoggerUtil.w("ImageCacheUtils", "no cached file for " + url + ": " + e.getMessage());
            return null;
        }
    }
}
