/*
 * Int codes for order states, checked by the IntDef annotation; ALL is Integer.MIN_VALUE, so it
 * never collides with the state codes 0 to 8.
 */
package org.lorvotec.mall.para;

import androidx.annotation.IntDef;

@IntDef({OrderStatus.ALL, OrderStatus.PENDING_PAY, OrderStatus.PENDING_SEND_GOOD,
        OrderStatus.PENDING_RECEIVE_GOOD, OrderStatus.PENDING_COMMENT,
        OrderStatus.CLOSED, OrderStatus.COMPLETE, OrderStatus.INVALID,
        OrderStatus.RETURN_GOODS, OrderStatus.CANCEL})
public @interface OrderStatus {
    int PENDING_PAY = 0;
    int PENDING_SEND_GOOD = 1;
    int PENDING_RECEIVE_GOOD = 2;
    int PENDING_COMMENT = 3;
    int CLOSED = 4;
    int INVALID = 5;
    int COMPLETE = 6;
    // 售后通过，用户处于退货过程中
    int RETURN_GOODS = 7;
    int CANCEL = 8;
    int ALL = Integer.MIN_VALUE;
}
