package org.lorvotec.mall.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for bottom sheets, built in code.
 */
public class AnimationUtils {

    private static final long DURATION = 300;

    /**
     * Slides the view up from below its own bottom edge into place.
     */
    public static void slideToUp(View view) {
        slide(view, 1f, 0f, null);
    }

    /**
     * Slides the view down out of sight; the listener learns when it has finished.
     */
    public static void slideToBottom(View view, Animation.AnimationListener listener) {
        slide(view, 0f, 1f, listener);
    }

    private static void slide(View view, float fromY, float toY, Animation.AnimationListener listener) {
        if (view == null) {
            // Nothing to animate; still report the end so callers waiting on it go on.
            if (listener != null) {
                listener.onAnimationEnd(null);
            }
            return;
        }
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
