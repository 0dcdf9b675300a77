/*
 * Int codes for the state of a dream city entry: 0 ongoing, 1 realized, 2 finished.
 */
package org.lorvotec.mall.annotation;

public @interface DreamCityStatus {
    //正在进行中
    int ONGOING = 0;
    int REALIZED = 1;
    //已经结束
    int FINISHED = 2;
}
