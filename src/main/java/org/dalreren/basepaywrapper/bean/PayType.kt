/*
 * Closed set of payment methods, each carrying one fixed name.
 */
package org.dalreren.basepaywrapper.bean

sealed class PayType(val name: String) {
    object WechatPay : PayType("wechatPay")
    object AliPay : PayType("aliPay")
}
