package org.lorvotec.mall.imgloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Bitmap helpers for image loading.
 */
public class ImageTools {
    /**
     * Returns a grey copy of the bitmap; the source is left unchanged.
     */
    public static Bitmap toGrayscale(Bitmap source) {
        // The copy is always ARGB_8888 and the source's size, whatever the source config.
        Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes colour; alpha passes through unchanged.
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(source, 0, 0, paint);
        return gray;
    }
}
