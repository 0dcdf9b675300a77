/*
 * Int codes 1 to 4 for kinds of dream city entry. UNKNOWN is 1 << 31, which equals
 * Integer.MIN_VALUE.
 */
package org.lorvotec.mall.annotation;

public @interface DreamCityType {
    //小小心愿
    int LITTLE_WISH = 1;
    //事业梦想
    int BUSINESS_DREAM = 2;
    //困难帮助
    int HELP = 3;
    //梦想活动
    int DREAM_ACT = 4;
    int UNKNOWN = 1 << 31;
}
