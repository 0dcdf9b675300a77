/*
 * ViewPager page-change listener whose three callbacks do nothing, so a subclass can override only
 * the ones it needs.
 */
package org.lorvotec.mall.observer;

import androidx.viewpager.widget.ViewPager;

public class EmptyOnPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
