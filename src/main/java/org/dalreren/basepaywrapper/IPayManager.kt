/*
 * Declares the contract for a payment backend: initialise it, check readiness, pay a server-issued
 * order, and release it.
 */
package org.dalreren.basepaywrapper

import android.app.Application
import org.dalreren.basepaywrapper.observer.IOnPayResult

interface IPayManager {
    /**
     * Both credentials default to null when the caller omits them.
     */
    fun init(application: Application, appId: String? = null, appSecret: String? = null)

    /**
     * 是否已初始化
     */
    fun isInitialized(): Boolean

    /**
     * 进行支付操作
     * @param orderJsonByServer 服务端返回的json格式的订单数据
     */
    fun pay(orderJsonByServer: String, onPayResult: IOnPayResult? = null): Boolean

    fun uninit()
}
