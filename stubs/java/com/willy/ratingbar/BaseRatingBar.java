// Stand-in for willy ratingbar (com.willy.ratingbar): only the members this app calls.
package com.willy.ratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

/**
 * A row of star images showing a whole-star rating; touching or dragging over the row rates.
 * Without star drawables set, stars are drawn in code (gold filled, grey empty).
 */
public class BaseRatingBar extends LinearLayout {

    /**
     * Called when the rating changes.
     */
    public interface OnRatingChangeListener {

        /**
         * @param fromUser true when the user touched the bar, false when the code set the rating
         */
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int FILLED_COLOR = Color.rgb(0xFF, 0xC1, 0x07);
    private static final int EMPTY_COLOR = Color.LTGRAY;

    private int numStars = 5;
    private float rating;
    private Drawable filledDrawable;
    private Drawable emptyDrawable;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        buildStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setFilledDrawableRes(int resId) {
        filledDrawable = ContextCompat.getDrawable(getContext(), resId);
        buildStars();
    }

    public void setEmptyDrawableRes(int resId) {
        emptyDrawable = ContextCompat.getDrawable(getContext(), resId);
        buildStars();
    }

    public void setNumStars(int numStars) {
        if (numStars <= 0) {
            return;
        }
        this.numStars = numStars;
        rating = Math.min(rating, numStars);
        buildStars();
    }

    public void setRating(float rating) {
        applyRating(rating, false);
    }

    /**
     * Sets the rating, clamped to 0..numStars and rounded to a whole star, and reports a change.
     */
    private void applyRating(float value, boolean fromUser) {
        float clamped = Math.round(Math.max(0f, Math.min(numStars, value)));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        refreshStars();
        if (fromUser) {
            onStarsRatedByUser((int) rating);
        }
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    /**
     * Hook for subclasses to animate the first filledCount stars after a touch.
     */
    protected void onStarsRatedByUser(int filledCount) {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                || action == MotionEvent.ACTION_UP) {
            float starWidth = (float) getWidth() / numStars;
            applyRating((float) Math.ceil(event.getX() / starWidth), true);
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < numStars; i++) {
            ImageView star = new ImageView(getContext());
            star.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(star, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        refreshStars();
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean filled = i < rating;
            Drawable drawable = starDrawable(filled ? filledDrawable : emptyDrawable, filled ? FILLED_COLOR : EMPTY_COLOR);
            ((ImageView) getChildAt(i)).setImageDrawable(drawable);
        }
    }

    /**
     * Each star gets its own drawable, so bounds set by one view do not move another: a copy of
     * the set drawable, or a drawn star of the colour when none is set.
     */
    private Drawable starDrawable(Drawable set, int color) {
        if (set == null) {
            return new StarDrawable(color);
        }
        Drawable.ConstantState state = set.getConstantState();
        return state != null ? state.newDrawable().mutate() : set;
    }

    /**
     * A five-pointed star filled with one colour, 24dp by default.
     */
    private final class StarDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        StarDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            float cx = getBounds().exactCenterX();
            float cy = getBounds().exactCenterY();
            float outer = Math.min(getBounds().width(), getBounds().height()) / 2f;
            float inner = outer * 0.4f;
            path.reset();
            for (int i = 0; i < 10; i++) {
                float radius = i % 2 == 0 ? outer : inner;
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float x = cx + (float) (radius * Math.cos(angle));
                float y = cy + (float) (radius * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * getResources().getDisplayMetrics().density);
        }

        @Override
        public int getIntrinsicHeight() {
            return getIntrinsicWidth();
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
