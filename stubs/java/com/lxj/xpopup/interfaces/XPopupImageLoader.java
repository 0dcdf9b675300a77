// Stand-in for XPopup (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

/**
 * Loads the pictures of an image viewer popup, and fetches one as a file for saving.
 */
public interface XPopupImageLoader {

    void loadImage(int position, Object url, ImageView imageView);

    /**
     * @return the downloaded file, or null when it cannot be fetched; may block
     */
    File getImageFile(Context context, Object uri);
}
