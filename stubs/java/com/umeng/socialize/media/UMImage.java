// Stand-in for UMeng share (com.umeng.socialize) written for this project: only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, given by URL or by drawable resource id.
 */
public class UMImage extends BaseMediaObject {
    private final String imageUrl;
    private final int imageResId;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
        this.imageResId = 0;
    }

    public UMImage(Context context, int imageResId) {
        this.imageUrl = null;
        this.imageResId = imageResId;
    }

    @Override
    public String toString() {
        return "UMImage{" + (imageUrl != null ? imageUrl : "res:" + imageResId) + "}";
    }
}
