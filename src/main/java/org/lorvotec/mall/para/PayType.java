/*
 * Three payment-method codes, restricted by StringDef to these string values.
 */
package org.lorvotec.mall.para;

import androidx.annotation.StringDef;

@StringDef({PayType.ALIPAY,PayType.WECHAT,PayType.BALANCE})
public @interface PayType {
    String ALIPAY = "ali_app";
    String WECHAT = "wx_app";
    String BALANCE = "balance";
}
