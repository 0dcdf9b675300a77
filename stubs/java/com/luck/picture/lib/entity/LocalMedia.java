// Stand-in for PictureSelector 2.x: only the members this app calls.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * One picked picture: its original file and, when made, its cropped and compressed copies.
 */
public class LocalMedia implements Serializable {

    /**
     * Serializable here; in the library LocalMedia is Parcelable.
     */
    private static final long serialVersionUID = 1L;

    private final String path;
    private final String cutPath;
    private final String compressPath;

    /**
     * @param path         the original file
     * @param cutPath      the cropped copy, or null when the picture was not cropped
     * @param compressPath the compressed copy, or null when the picture was not compressed
     */
    public LocalMedia(String path, String cutPath, String compressPath) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /**
     * The picker reads files in place and makes no sandbox copy, so this is always null and
     * callers fall back to {@link #getPath()}.
     */
    public String getAndroidQToPath() {
        return null;
    }
}
