/*
 * Gender codes 0 to 2; each code is the index of its label in genderNames: 0 保密, 1 男, 2 女.
 */
package org.lorvotec.mall.annotation;

public @interface Gender {
    int UNKNOWN = 0;
    int MALE = 1;
    int FEMALE = 2;
    String[] genderNames = new String[]{"保密", "男", "女"};
}
