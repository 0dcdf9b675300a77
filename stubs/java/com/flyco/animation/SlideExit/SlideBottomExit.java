// Stand-in for FlycoAnimation: only the members this app calls.
package com.flyco.animation.SlideExit;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * Slides the view down out of the screen while it fades out.
 */
public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        // At least 250dp, so a view not yet measured still leaves.
        float distance = Math.max(view.getHeight(), 250 * density);
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0f, distance),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0f));
    }
}
