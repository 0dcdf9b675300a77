// Stand-in for PictureSelector 2.x: only the members this app calls.
package com.luck.picture.lib.config;

/**
 * Media kinds the picker can be opened for. Only images are offered.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /**
     * Chooses still images (and GIFs when the model allows them).
     */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
