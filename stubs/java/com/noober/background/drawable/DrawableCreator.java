// Stand-in for noober BackgroundLibrary: only the members this app calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Builds shape drawables in code.
 */
public final class DrawableCreator {

    private DrawableCreator() {
    }

    /**
     * Collects a rectangle's fill, stroke and corner radii; {@link #build()} makes a
     * {@link GradientDrawable} from them.
     */
    public static class Builder {

        private Integer solidColor;
        private float strokeWidth;
        private int strokeColor;
        private float[] cornerRadii;

        public Builder setSolidColor(int color) {
            this.solidColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            this.strokeWidth = width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            this.strokeColor = color;
            return this;
        }

        /** The same radius on all four corners, in pixels. */
        public Builder setCornersRadius(float radius) {
            return setCornersRadius(radius, radius, radius, radius);
        }

        /** Radii of each corner, in pixels. */
        public Builder setCornersRadius(float bottomLeft, float bottomRight, float topLeft, float topRight) {
            this.cornerRadii = new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii.clone());
            }
            return drawable;
        }
    }
}
