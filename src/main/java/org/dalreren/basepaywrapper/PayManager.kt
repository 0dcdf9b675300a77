package org.dalreren.basepaywrapper

import org.dalreren.basepaywrapper.bean.PayType
import org.dalreren.basepaywrapper.observer.IOnPayResult

/**
 * Entry point for payments: each [PayType] is served by the [IPayManager] registered for it.
 */
object PayManager {
    /**
     * Every access holds this map's lock, so registration and lookup may come from different
     * threads.
     */
    private val managers = HashMap<PayType, IPayManager>()

    /**
     * Registers [manager] for [payType]; registering again replaces the earlier one, so repeated
     * calls are harmless. Returns this manager for chaining.
     */
    fun registerPayType(payType: PayType, manager: IPayManager): PayManager {
        synchronized(managers) {
            managers[payType] = manager
        }
        return this
    }

    /**
     * Hands the server's order json to the manager registered for [payType]. When no manager is
     * registered or it is not initialised, [onPayResult] is told so at once and false is
     * returned.
     */
    fun pay(payType: PayType, orderJsonByServer: String, onPayResult: IOnPayResult? = null): Boolean {
        // Only the lookup holds the lock. The payment itself runs outside it, so a slow pay does
        // not block registration.
        val manager = synchronized(managers) { managers[payType] }
        if (manager == null) {
            onPayResult?.onPayFinish(payType, false, PayWrapperErrorCode.NOT_SUPPORT_PAY_TYPE.toString(),
                    "不支持的支付方式: ${payType.name}", null)
            return false
        }
        if (!manager.isInitialized()) {
            onPayResult?.onPayFinish(payType, false, PayWrapperErrorCode.NOT_INIT.toString(),
                    "支付方式未初始化: ${payType.name}", null)
            return false
        }
        return manager.pay(orderJsonByServer, onPayResult)
    }
}
