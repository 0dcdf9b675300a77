// Stand-in for MagicIndicator: only the members this app calls.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/**
 * Unit conversions.
 */
public final class UIUtil {

    private UIUtil() {
    }

    /** dp to pixels, rounded. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
