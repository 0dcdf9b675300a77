package org.lorvotec.mall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import org.lorvotec.mall.MallApplication;

/**
 * Resource lookups through the application context.
 */
public class ResourceUtil {

    private static Context context() {
        // Every lookup uses the application context, so values follow the application's theme and
        // configuration, not any activity's.
        return MallApplication.getApplication();
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    /**
     * @return the drawable with its intrinsic bounds set, as setCompoundDrawables needs
     */
    public static Drawable getDrawable(int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context(), drawableRes);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /**
     * @return the dimension resource in whole pixels
     */
    public static int getDp2px(int dimenRes) {
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for a non-zero size.
        return context().getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * Bounds of the text drawn at the given size in pixels.
     */
    public static Rect getTextRect(String text, float textSize, boolean bold) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        Rect rect = new Rect();
        // Null is measured as empty text, which gives an empty rect.
        String s = text == null ? "" : text;
        paint.getTextBounds(s, 0, s.length(), rect);
        return rect;
    }

    /**
     * Draws the image count times side by side, gap pixels apart, e.g. three stars for a level 3
     * shop.
     *
     * @return the composed bitmap, or null when the image cannot be decoded or count is below 1
     */
    public static Bitmap composeImage(int imageRes, int count, int gap) {
        Bitmap single = BitmapFactory.decodeResource(context().getResources(), imageRes);
        if (single == null || count < 1) {
            return null;
        }
        // e.g. a 20 px image, count 3 and gap 4 give 20 * 3 + 4 * 2 = 68 px. A negative gap
        // narrows the result and overlaps the copies.
        int width = single.getWidth() * count + gap * (count - 1);
        // Math.max keeps the width at least 1, since createBitmap rejects a zero or negative
        // width.
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), single.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < count; i++) {
            // Copy i starts at i * (image width + gap): 0, 24 and 48 px in the example above.
            canvas.drawBitmap(single, i * (single.getWidth() + gap), 0, null);
        }
        return result;
    }
}
