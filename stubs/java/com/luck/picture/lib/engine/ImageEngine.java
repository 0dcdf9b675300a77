// Stand-in for PictureSelector 2.x: only the members this app calls.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loader the app hands to the picker for showing pictures.
 */
public interface ImageEngine {

    /**
     * Shows the picture at url in imageView.
     */
    void loadImage(Context context, String url, ImageView imageView);
}
