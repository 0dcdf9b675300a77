package org.lorvotec.mall.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

/**
 * 外部存储(SD卡)相关工具
 */
public class SDCardUtil {

    /**
     * True when external storage is mounted writable and the app may write to it.
     */
    public static boolean isAvailable(Context context) {
        // Both must hold: a mounted, writable card is not enough without the granted write
        // permission.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
