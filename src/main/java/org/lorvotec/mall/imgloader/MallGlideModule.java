package org.lorvotec.mall.imgloader;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's annotation processor generates GlideApp and GlideRequest from
 * it, which ImgLoader uses.
 */
@GlideModule
public final class MallGlideModule extends AppGlideModule {

    /**
     * No manifest modules are used, so Glide need not parse the manifest for them.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        // Returning true would make Glide also look up modules declared in the manifest.
        return false;
    }
}
