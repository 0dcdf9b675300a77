package org.lorvotec.mall.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size helpers and the density scaling for screens laid out against a fixed design size.
 */
public class ScreenUtil {

    /**
     * The side of the screen a design size is fitted to.
     */
    public enum ScreenOrientation {
        WIDTH, HEIGHT
    }

    /**
     * Implemented by an activity whose layout is scaled so its design size fills the screen along
     * getAdaptOrientation(); applied by {@link #adaptDensity(Activity)}.
     */
    public interface Adaptable {
        ScreenOrientation getAdaptOrientation();

        int getAdaptHeightDp();

        int getAdaptWidthDp();
    }

    // Metrics as they were before the first scaling, so other screens get them back.
    private static float sOriginDensity;
    private static float sOriginScaledDensity;
    private static int sOriginDensityDpi;
    /**
     * True while the shared metrics hold a scaled density. The originals are saved only when it
     * goes from false to true, so a scaled value never overwrites them.
     */
    private static boolean sAdapted;

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds non-negative values to nearest, e.g. 10 dp at density
        // 2.75 is 27.5 + 0.5, giving 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales the display density for an {@link Adaptable} activity, and restores the original
     * density for any other one. Call it when an activity is created and each time it comes to the
     * front, since the metrics are shared by the app's screens.
     */
    public static synchronized void adaptDensity(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        if (!(activity instanceof Adaptable)) {
            if (sAdapted) {
                metrics.density = sOriginDensity;
                metrics.scaledDensity = sOriginScaledDensity;
                metrics.densityDpi = sOriginDensityDpi;
                sAdapted = false;
            }
            return;
        }
        if (!sAdapted) {
            sOriginDensity = metrics.density;
            sOriginScaledDensity = metrics.scaledDensity;
            sOriginDensityDpi = metrics.densityDpi;
        }
        Adaptable adaptable = (Adaptable) activity;
        boolean byHeight = adaptable.getAdaptOrientation() == ScreenOrientation.HEIGHT;
        int designDp = byHeight ? adaptable.getAdaptHeightDp() : adaptable.getAdaptWidthDp();
        // A design size of zero or less leaves the metrics as they are.
        if (designDp <= 0) {
            return;
        }
        // e.g. a 1080 px wide screen with a 360 dp design width gives density 3.0, so 360 dp fills
        // the width.
        float density = (byHeight ? metrics.heightPixels : metrics.widthPixels) / (float) designDp;
        metrics.density = density;
        // Keeps the user's font scale.
        metrics.scaledDensity = density * (sOriginScaledDensity / sOriginDensity);
        // DENSITY_DEFAULT is 160, so density 3.0 gives 480 dpi.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        sAdapted = true;
    }
}
