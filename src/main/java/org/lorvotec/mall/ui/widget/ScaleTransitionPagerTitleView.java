package org.lorvotec.mall.ui.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 *
 * 带文字颜色渐变切换和文字大小缩放切换效果的指示器标题
 *
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Smallest scale a title reaches when not selected; the full selected size is 1.0. At 0.75, a
     * half-entered title is drawn at 0.75 + 0.25 * 0.5 = 0.875.
     */
    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context){
        super(context);
    }

    /**
     * 当该页接近可见区域时被调用，此时应由小变大
     * @param index 页面索引
     * @param totalCount 总页数
     * @param enterPercent 进入页面的百分比
     * @param leftToRight true表示从左到右切换， false表示从右到左
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // The super call is kept first so the color transition still runs; only scaling is layered
        // on here.
        super.onEnter(index, totalCount, enterPercent, leftToRight);  // 实现颜色渐变
        // 默认已经被设好0.75f
        float scaleInternal = 1.0f - mMinScale;
        // enterPercent从0 -> 1，对应的scale从0.75 -> 1
        setScaleX(mMinScale + scaleInternal * enterPercent);
        setScaleY(mMinScale + scaleInternal * enterPercent);
    }

    /**
     * 当离开可见区域的时候被调用，此时由大变小, leavePercent从0 -> 1，对应的scale从1 -> 0.75f
     * @param index 页面索引
     * @param totalCount 总页数
     * @param leavePercent 离开页面的百分比
     * @param leftToRight true表示从左到右切换， false表示从右到左
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);  // 实现颜色渐变
        // 故意设置成负的，严格遵守y=kx+b（y表示scale，x表示leavePercent）
        float scaleInteral = mMinScale - 1.0f;
        setScaleX(1.0f + scaleInteral * leavePercent);
        setScaleY(1.0f + scaleInteral * leavePercent);
    }
    public float getMinScale() {
        return mMinScale;
    }
    /**
     * No range check is made; a value above 1.0 would make titles grow while leaving and shrink
     * while entering.
     */
    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
