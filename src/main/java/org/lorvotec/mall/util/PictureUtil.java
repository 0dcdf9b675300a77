package org.lorvotec.mall.util;

import java.util.Locale;

/**
 * Picture path helpers.
 */
public class PictureUtil {

    /**
     * Whether the path or URL names a GIF, judged by its extension; a query or fragment is ignored.
     */
    public static boolean isGifPic(String path) {
        if (path == null) {
            return false;
        }
        int end = path.length();
        // Cut at the first '?', then at an earlier '#', so "a.gif?x=1" and "a.gif#top" both count
        // as GIF.
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return path.substring(0, end).toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
