package org.lorvotec.mall.util;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import org.lorvotec.mall.imgloader.ImgLoader;

/**
 * Data-binding adapters for image views: app:imageViewResource takes a drawable id or an image URL.
 */
public class BindingAdapterUtil {

    @BindingAdapter("imageViewResource")
    public static void setImageViewResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Loads the URL; an empty URL shows the error image.
     */
    @BindingAdapter("imageViewResource")
    public static void setImageViewResource(ImageView imageView, String url) {
        ImgLoader.displayImg(imageView.getContext(), url, imageView);
    }
}
