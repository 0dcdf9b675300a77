// Stand-in for youth banner 1.x: only the members this app calls.
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animations for {@link Banner#setBannerAnimation}.
 */
public class Transformer {

    /** The plain sliding pages. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves each page in its slide position, undoing any earlier transform. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(0f);
            page.setAlpha(1f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
