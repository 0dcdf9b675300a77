/*
 * Connects the banner library's image-loader interface to the app's ImgLoader. createImageView()
 * inflates one item layout per page, and displayImage() finds the image view inside that item and
 * loads the path into it. The layout and the image id default to the common banner ones, and the
 * constructor can replace them; the two must belong together.
 */
package org.lorvotec.mall.ui.bannerloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

import org.lorvotec.mall.R;
import org.lorvotec.mall.imgloader.ImgLoader;

public class BannerImageLoader implements ImageLoaderInterface<View> {

    private int layoutResId = R.layout.item_common_banner;
    private int imageResIdInLayout = R.id.riv_common_banner;

    public BannerImageLoader(int layoutResId, int imageResIdInLayout) {
        this.layoutResId = layoutResId;
        this.imageResIdInLayout = imageResIdInLayout;
    }

    public BannerImageLoader() {
    }

    @Override
    public void displayImage(Context context, Object path, View view) {
        try {
            ImageView imageView = view.findViewById(imageResIdInLayout);
            // path must be a String. A ClassCastException here, or any other exception in this
            // block, is caught and printed.
            ImgLoader.displayImg(context, (String)path, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createImageView(Context context) {
        // Inflated without a parent, so the returned view is not attached yet.
        return LayoutInflater.from(context).inflate(layoutResId, null, false);
    }
}
