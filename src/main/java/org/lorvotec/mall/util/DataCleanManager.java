package org.lorvotec.mall.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public class DataCleanManager {

    /**
     * @return the cache size as text, e.g. "0K", "512.00K", "1.50M"
     */
    public static String getCacheDirSizeStr(Context context) {
        long size = FileUtil.getFolderSize(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += FileUtil.getFolderSize(external);
        }
        return formatSize(size);
    }

    /**
     * Deletes everything inside the cache folders, keeping the folders themselves.
     */
    public static void clearAllCache(Context context) {
        FileUtil.deleteFolderFile(context.getCacheDir().getAbsolutePath(), false);
        File external = context.getExternalCacheDir();
        if (external != null) {
            FileUtil.deleteFolderFile(external.getAbsolutePath(), false);
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024d);
    }
}
