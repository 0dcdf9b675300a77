package org.lorvotec.mall.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Status bar colouring: a plain colour, or a drawable (such as the app's gradient) drawn behind a
 * transparent status bar.
 */
public class StatusBarUtil {

    private static final String FAKE_STATUS_BAR_TAG = "mall_fake_status_bar";

    /**
     * Gives the status bar a plain colour.
     */
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Drops the view setDrawable may have added, so going back to a colour leaves no drawable
        // view in the decor.
        removeFakeStatusBar(window);
        // The status bar colour takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Shows the drawable under the status bar. The content keeps its place below the bar; a view
     * of the bar's height carrying the drawable is laid at the top of the window's decor, under
     * the content, so it covers none of the page.
     */
    public static void setDrawable(Activity activity, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(activity, drawableRes);
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Transparent, so the drawable view behind the bar shows through.
        window.setStatusBarColor(Color.TRANSPARENT);
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // The tag finds the view added by an earlier call, so repeated calls reuse one view and
        // only change its background.
        View bar = decor.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (bar == null) {
            bar = new View(activity);
            bar.setTag(FAKE_STATUS_BAR_TAG);
            // Index 0 puts it below the decor's other children, so the content draws over it.
            decor.addView(bar, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity), Gravity.TOP));
        }
        bar.setBackground(drawable);
    }

    /**
     * @return the status bar height in pixels, 0 when the system does not say
     */
    public static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier gives 0 when
        // there is none.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void removeFakeStatusBar(Window window) {
        ViewGroup decor = (ViewGroup) window.getDecorView();
        View bar = decor.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (bar != null) {
            decor.removeView(bar);
        }
    }
}
