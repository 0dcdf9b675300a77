// Stand-in for willy ratingbar (com.willy.ratingbar): only the members this app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rating bar whose filled stars briefly grow when the user rates.
 */
public class ScaleRatingBar extends BaseRatingBar {

    private static final long POP_MILLIS = 150;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onStarsRatedByUser(int filledCount) {
        for (int i = 0; i < filledCount && i < getChildCount(); i++) {
            final View star = getChildAt(i);
            star.animate().cancel();
            star.setScaleX(1.2f);
            star.setScaleY(1.2f);
            star.animate().scaleX(1f).scaleY(1f).setDuration(POP_MILLIS).start();
        }
    }
}
