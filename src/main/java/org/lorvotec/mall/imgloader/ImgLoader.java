/*
 * Static helpers that load images through the Glide request API (GlideApp) into ImageViews, from a
 * URL or path string, a resource id or a local file, optionally with circle crop, grayscale,
 * fit-centre or rounded corners. Most public methods start from getBuild, which picks a GIF or a
 * normal request and applies the shared disk-cache, placeholder and error settings. Each caller
 * then adds its own transformation and ends with into(target), so the load is asynchronous.
 */
package org.lorvotec.mall.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import org.lorvotec.mall.R;
import org.lorvotec.mall.util.PictureUtil;
import org.lorvotec.mall.util.ScreenUtil;

import retrofit2.http.Url;

public class ImgLoader {

    /**
     * Static and shared by every request. It is set as the error image here, while the placeholder
     * uses the field below. Both hold the same resource.
     */
    private static int mErrorResId = R.mipmap.photo_status_mistake;
    private static int mHolderResId = R.mipmap.photo_status_mistake;


    /**
     * @param src    加载地址，目前支持int，string
     * @param <T>    int(资源id)和 图片路径(String，file)
     */
    private static <T> GlideRequest getBuild(Context context, T src) {
        if (PictureUtil.isGifPic(src.toString())) {
            // GIF sources become animated-GIF requests and skip dontAnimate. DiskCacheStrategy.ALL
            // caches both the source data and the decoded result.
            return  GlideApp.with(context)
                    .asGif()
                    .load(src)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(mHolderResId)
                    .error(mErrorResId);
        }

        return GlideApp.with(context)
                .load(src)
                //设置磁盘缓存 ，策略
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(mHolderResId)
                .dontAnimate()
                .error(mErrorResId);
    }

    public static void displayCircle(Context context, String imgUrl, ImageView target) {
        // Returns silently on an empty URL or a null target, and leaves the view as it was. The
        // displayImg overloads show the error image instead.
        if (TextUtils.isEmpty(imgUrl) || target == null) {
            return;
        }

        getBuild(context, imgUrl).circleCrop().into(target);
    }

    public static void displayGrayscale(Context context, String imgUrl, final ImageView target) {
        if (target == null) {
            return;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            target.setImageResource(R.mipmap.photo_status_mistake);
        } else {
            // Loads a plain Bitmap into a custom target rather than the view, so the image can be
            // changed to grayscale before it is shown.
            GlideApp.with(context)
                    .asBitmap()
                    .load(imgUrl)
                    .placeholder(mHolderResId)
                    .dontAnimate()
                    .error(mErrorResId)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //转灰
                            Bitmap b = ImageTools.toGrayscale(resource);
                            // The view only gets the converted copy, never the original decoded
                            // bitmap.
                            target.setImageBitmap(b);
                        }


                    });
        }
    }


    /**
     * No null check on target, unlike the String overloads.
     */
    public static void displayImg(Context context, int resId, ImageView target, boolean isCircle) {
        if(isCircle){
            getBuild(context, resId).circleCrop().into(target);
            return;
        }

        getBuild(context, resId).into(target);
    }


    public static void displayImg(Context context, @Url String imgUrl, ImageView target) {
        if (target == null) {
            return;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            target.setImageResource(R.mipmap.photo_status_mistake);
        } else {
            getBuild(context, imgUrl).into(target);
        }
    }

    /**
     * 加载指定图片
     */
    public static void displayImg(Context context, @Url String imgUrl, ImageView target,
                                  int placeHolderId) {
        if (target == null) {
            return;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            target.setImageResource(R.mipmap.photo_status_mistake);
        } else {
            // Calling placeholder again overrides the default one set in getBuild, because the
            // later setting in the chain wins.
            getBuild(context, imgUrl)
                    .fitCenter()
                    .placeholder(placeHolderId)
                    .into(target);
        }
    }

    public static void displayImg(Context context, @Url String imgUrl, ImageView target,
                                  Drawable placeHolderDraw) {
        if (target == null) {
            return;
        }

        if (TextUtils.isEmpty(imgUrl)) {
            target.setImageResource(R.mipmap.photo_status_mistake);
        } else {
            getBuild(context, imgUrl)
                    .fitCenter()
                    .placeholder(placeHolderDraw)
                    .into(target);
        }
    }

    /**
     * Wraps the path in a File and builds its own request without getBuild. There is no GIF branch
     * and no disk-cache setting, so Glide's default caching applies. An empty path returns without
     * touching the view.
     */
    public static void displayLocalImage(Context context, String path, ImageView target) {
        if (TextUtils.isEmpty(path))
            return;
        File file = new File(path);
        GlideApp.with(context)
                .load(file)
                .placeholder(mHolderResId)
                .dontAnimate()
                .error(mErrorResId)
                .fitCenter()
                .into(target);
    }


    public static <T> void displayAllRoundedCornersBottom(Context context, T resource, int dp, ImageView target) {
        // The dp value is passed unconverted as the RoundedCorners radius, and RoundedCorners
        // rounds all four corners. bitmapTransform replaces any transformation set earlier in the
        // chain.
        getBuild(context, resource)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(dp)))
                .into(target);
    }

    public static <T> void displayRoundedCornersBottom(Context context, T resource, int dp,
                                                       RoundCornersTransformation.CornerType type, ImageView target) {
        // Converts the dp value to pixels before building the transformation. The type argument
        // chooses which corners RoundCornersTransformation rounds.
        int radiusPx = ScreenUtil.dp2px(context, dp);

        RoundCornersTransformation transformation = new RoundCornersTransformation(context, radiusPx, type);
        getBuild(context, resource)
                .apply(RequestOptions.bitmapTransform(transformation))
               .into(target);

    }

    private void helper() {}

}
