// Stand-in for the pay SDK wrappers (org.dalreren.wechatpaywrapper, alipaywrapper) written for this project: the SDKs can't be had here, so no payment is made and every payment answers "not paid" unless a test sets answerPaidForTest.
package org.dalreren.wechatpaywrapper

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.dalreren.basepaywrapper.IPayManager
import org.dalreren.basepaywrapper.PayWrapperErrorCode
import org.dalreren.basepaywrapper.bean.PayType
import org.dalreren.basepaywrapper.observer.IOnPayResult

/**
 * A pay backend whose SDK is missing. init/isInitialized/uninit keep real state; pay answers once,
 * on the main thread, through [IOnPayResult], with the SDK's raw paid or failed code.
 */
abstract class StandInPayManager(
        private val payType: PayType,
        private val name: String,
        private val codePaid: String,
        private val codeFailed: String) : IPayManager {

    /**
     * Only tests set this: when true, payments answer "paid". The app never changes it.
     */
    @JvmField
    @Volatile
    var answerPaidForTest = false

    @Volatile
    private var initialized = false
    private var appId: String? = null

    override fun init(application: Application, appId: String?, appSecret: String?) {
        this.appId = appId
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized

    override fun pay(orderJsonByServer: String, onPayResult: IOnPayResult?): Boolean {
        if (!initialized) {
            answer(onPayResult, false, PayWrapperErrorCode.NOT_INIT.toString(), name + "未初始化")
            return false
        }
        Log.d(name, "pay (stand-in, appId=$appId): $orderJsonByServer")
        if (answerPaidForTest) {
            answer(onPayResult, true, codePaid, "")
        } else {
            answer(onPayResult, false, codeFailed, name + "不可用(替身)")
        }
        return true
    }

    override fun uninit() {
        initialized = false
        appId = null
    }

    private fun answer(onPayResult: IOnPayResult?, success: Boolean, statusCode: String, errMsg: String) {
        if (onPayResult == null) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            onPayResult.onPayFinish(payType, success, statusCode, errMsg, null)
        }
    }
}
