// Stand-in for PictureSelector 2.x: only the members this app calls.
package com.luck.picture.lib.config;

/**
 * Request codes the app passes to forResult and matches in onActivityResult.
 */
public final class PictureConfig {

    /** Request code of a gallery pick. */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code of a camera shot. */
    public static final int REQUEST_CAMERA = 909;

    /** Intent extra that carries the selected media list. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
