/*
 * Limits an int refund state to the three constants below, which lint checks; SOURCE retention
 * drops the annotation after compilation, leaving plain ints.
 */
package org.lorvotec.mall.api.bean;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({RefundStatus.REFUNDING,RefundStatus.AGREED,RefundStatus.REFUSED})
@Retention(RetentionPolicy.SOURCE)
public @interface RefundStatus {
    //退款中
    int REFUNDING=0;
    //退款成功
    int AGREED =1;
    //退款拒绝(取消了退款)
    int REFUSED =2;
}
