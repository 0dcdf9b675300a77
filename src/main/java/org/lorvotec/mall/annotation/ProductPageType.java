/*
 * Int codes for product page kinds, passed as selfType in product list queries. 0 means unset, 1
 * to 3 are special pages, 4 to 8 are member levels, and 9 to 14 are member page categories.
 */
package org.lorvotec.mall.annotation;

/**
 * @description: 商品详情页面类型
 */
public @interface ProductPageType {
    int UNSPECIAL = 0;
    //非全球购奢华
    int LUXURY = 1;
    //非全球购心动
    int HEART_ATTACK = 2;
    //DIY产品页
    int DIY = 3;
    //会员创业类型1
    int MEMBER_LEVEL1 = 4;
    int MEMBER_LEVEL2 = 5;
    int MEMBER_LEVEL3 = 6;
    int MEMBER_LEVEL4 = 7;
    int MEMBER_LEVEL5 = 8;
    //会员产品页分类
    int TYPE_HOME = 9;
    int TYPE_FOOD = 10;
    int TYPE_CLOTHES = 11;
    int TYPE_STORE = 12;
    int TYPE_DIGITAL = 13;
    int TYPE_ELECTRIC = 14;
}
