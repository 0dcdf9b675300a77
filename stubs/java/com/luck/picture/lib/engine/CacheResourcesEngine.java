// Stand-in for PictureSelector 2.x: only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;

/**
 * Maps a remote image URL to a local cached file path.
 */
public interface CacheResourcesEngine {

    /**
     * @return the absolute path of the cached copy of url, or an empty string when none exists
     */
    String onCachePath(Context context, String url);
}
