package org.dalreren.basepaywrapper.observer

import org.dalreren.basepaywrapper.bean.PayType

/**
 * Called once a payment completes; statusCode is the platform's raw code, and oriPayResultObj may
 * be null.
 */
interface IOnPayResult {
    /**
     * 支付操作完成回调
     * @param payType 支付方式
     * @param success 是否成功, true表示支付成功, false表示支付失败
     * @param statusCode 支付平台返回的状态码
     * @param errMsg 错误信息说明
     * @param oriPayResultObj 源数据(如果有的话)
     */
    fun onPayFinish(payType: PayType, success: Boolean, statusCode: String, errMsg: String, oriPayResultObj: Any?)
}
