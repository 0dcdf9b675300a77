package org.dalreren.basepaywrapper

/**
 * 各错误码必需为一个大于 OK 的数字
 */
object PayWrapperErrorCode {
    /**
     * Any code other than OK is an error, so OK stays the lowest value.
     */
    const val OK = 0

    /**
     * 未初始化
     */
    const val NOT_INIT = 0xffff00

    /**
     * 不支持的支付方式(代表未集成)
     */
    const val NOT_SUPPORT_PAY_TYPE = 0xffff01

}
