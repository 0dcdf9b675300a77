/*
 * Banner loader with a fixed layout. createImageView() inflates item_show_images_banner, and
 * displayImage() loads the String path into its iv_show_images_banner view through ImgLoader.
 */
package org.lorvotec.mall.ui.bannerloader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoaderInterface;

import org.lorvotec.mall.R;
import org.lorvotec.mall.imgloader.ImgLoader;

/**
 * desc  :轮播图片加载
 */

public class ShowImagesBannerLoader implements ImageLoaderInterface<View> {


    @Override
    public void displayImage(Context context, Object path, View view) {
        try {
            ImageView imageView = view.findViewById(R.id.iv_show_images_banner);
            // A non-String path throws ClassCastException, which is caught and printed like any
            // other failure.
            ImgLoader.displayImg(context, (String) path, imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createImageView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_show_images_banner, null, false);
    }
}
