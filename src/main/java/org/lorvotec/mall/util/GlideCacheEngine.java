/*
 * A single shared CacheResourcesEngine that maps an image URL to the absolute path of its cached
 * file through ImageCacheUtils.getCacheFileTo4x. createCacheEngine creates that one instance
 * lazily.
 */
package org.lorvotec.mall.util;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {

    private static final int GLIDE_VERSION = 4;

    @Override
    public String onCachePath(Context context, String url) {
        File file = ImageCacheUtils.getCacheFileTo4x(context, url);

        if (file != null) {
            return file.getAbsolutePath();
        }
        // An empty string signals that no cache file was found for the URL.
        return "";
    }

    private GlideCacheEngine() {
    }

    private static GlideCacheEngine instance;

    public static GlideCacheEngine createCacheEngine() {
        // The outer check skips the lock once the instance exists. The inner check, made under the
        // lock, stops two threads that both saw null from each creating an instance.
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
