/*
 * Redraws a picture through a BitmapShader onto a pooled bitmap of the same size, clipped to a
 * rounded rectangle whose corners follow the CornerType flags. equals, hashCode and
 * updateDiskCacheKey all depend only on radius and corner type. Glide's caches therefore treat two
 * instances as one only when both values agree.
 */
package org.lorvotec.mall.imgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of a picture with one radius in pixels.
 */
public class RoundCornersTransformation extends BitmapTransformation {

    private static final String ID = "org.lorvotec.mall.imgloader.RoundCornersTransformation";

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL(true, true, true, true),
        TOP_LEFT(true, false, false, false),
        TOP_RIGHT(false, true, false, false),
        BOTTOM_LEFT(false, false, true, false),
        BOTTOM_RIGHT(false, false, false, true),
        TOP(true, true, false, false),
        BOTTOM(false, false, true, true),
        LEFT(true, false, true, false),
        RIGHT(false, true, false, true);

        final boolean topLeft;
        final boolean topRight;
        final boolean bottomLeft;
        final boolean bottomRight;

        CornerType(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
        }
    }

    private final int radius;
    private final CornerType cornerType;

    /**
     * @param context kept for the callers' signature; the radius is already in pixels
     * @param radius  corner radius in pixels
     */
    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        this.radius = radius;
        // A null corner type means all four corners, so cornerType is never null in the methods
        // below.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // The result keeps the source's width, height and config; a null config reads as
        // ARGB_8888.
        Bitmap result = pool.get(width, height, config);
        // Alpha is needed so the pixels outside the rounded path stay transparent.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float r = radius;
        // Path.addRoundRect takes an x and a y radius per corner, clockwise from top-left, so
        // bottom-right comes before bottom-left, unlike the enum's argument order. Example: TOP
        // with radius 12 gives {12,12,12,12,0,0,0,0}.
        float[] radii = {
                cornerType.topLeft ? r : 0, cornerType.topLeft ? r : 0,
                cornerType.topRight ? r : 0, cornerType.topRight ? r : 0,
                cornerType.bottomRight ? r : 0, cornerType.bottomRight ? r : 0,
                cornerType.bottomLeft ? r : 0, cornerType.bottomLeft ? r : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        Canvas canvas = new Canvas(result);
        canvas.drawPath(path, paint);
        // Detaches the canvas from result before the bitmap is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundCornersTransformation)) {
            return false;
        }
        RoundCornersTransformation other = (RoundCornersTransformation) o;
        return radius == other.radius && cornerType == other.cornerType;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, as it uses only radius and corner type. Example: radius 8 with ALL,
        // ordinal 0, adds 8000 to the ID's hash.
        return ID.hashCode() + radius * 1000 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key text is the ID followed by the radius and the enum name, such as "12TOP".
        // Changing this text changes every disk cache key for this transformation.
        messageDigest.update((ID + radius + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
