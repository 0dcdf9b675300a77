// Stand-in for PictureSelector 2.x: only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the picker. The device camera and gallery are replaced by the picture files in
 * the folder named by the system property {@code picture.dir}; the result comes back through the
 * activity's onActivityResult, read with {@link #obtainMultipleResult(Intent)}.
 */
public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /**
     * Takes one picture: the first picture file of the folder, in name order.
     */
    public PictureSelectionModel openCamera(int chooseMode) {
        // Both open methods ignore chooseMode, which in the library picks images, video, audio or
        // all.
        return new PictureSelectionModel(activity, true);
    }

    /**
     * Picks up to maxSelectNum pictures of the folder, in name order.
     */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, false);
    }

    /**
     * @return the picked media of a result intent, or an empty list when it carries none
     */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        if (data != null) {
            Object list = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (list instanceof List) {
                return (List<LocalMedia>) list;
            }
        }
        return new ArrayList<>();
    }
}
