/*
 * Int codes, from 0 to 4, for where an advertising carousel is shown.
 */
package org.lorvotec.mall.annotation;

/**
 * @description: 广告轮播显示类型
 */
public @interface AdvType {
    int TYPE_HOME = 0;
    int TYPE_HOME_MIDDLE = 1;
    //非全球购页面广告
    int TYPE_SELF_PRODUCT = 2;
    int TYPE_MEMBER_PRODUCT = 3;
    int TYPE_DREAM_PRODUCT = 4;
}
