// Stand-in for the WeChat pay wrapper (org.dalreren.wechatpaywrapper, over the WeChat pay SDK) written for this project: the SDK can't be had here, so no payment is made and every payment answers "not paid" unless a test sets answerPaidForTest.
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
 * WeChat pay backend. init/isInitialized/uninit keep real state; pay answers once, on the main
 * thread, through [IOnPayResult].
 */
object WechatPayManager : IPayManager {
    private const val TAG = "WechatPayManager"

    /** WeChat's raw result codes: 0 paid, -1 failed. */
    private const val CODE_PAID = "0"
    private const val CODE_FAILED = "-1"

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
            answer(onPayResult, false, PayWrapperErrorCode.NOT_INIT.toString(), "微信支付未初始化")
            return false
        }
        Log.d(TAG, "pay (stand-in, appId=$appId): $orderJsonByServer")
        if (answerPaidForTest) {
            answer(onPayResult, true, CODE_PAID, "")
        } else {
            answer(onPayResult, false, CODE_FAILED, "微信支付不可用(替身)")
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
            onPayResult.onPayFinish(PayType.WechatPay, success, statusCode, errMsg, null)
        }
    }
}
