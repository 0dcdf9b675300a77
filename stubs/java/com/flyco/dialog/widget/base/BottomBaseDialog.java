// Stand-in for FlycoDialog: only the members this app calls.
package com.flyco.dialog.widget.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog across the full width at the bottom of the screen that slides up when it shows.
 *
 * @param <T> the subclass, returned by the setters for chaining
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends BaseDialog<T> {

    /** Slides the content up from below its own height. */
    private final BaseAnimatorSet slideUp = new BaseAnimatorSet() {
        @Override
        public void setAnimation(View view) {
            float from = Math.max(view.getHeight(),
                    250 * view.getResources().getDisplayMetrics().density);
            animatorSet.play(ObjectAnimator.ofFloat(view, "translationY", from, 0f));
        }
    };

    public BottomBaseDialog(Context context) {
        super(context);
        mWidthScale = 1f;
        slideUp.duration(300);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected BaseAnimatorSet getShowAnim() {
        BaseAnimatorSet anim = super.getShowAnim();
        return anim != null ? anim : slideUp;
    }
}
